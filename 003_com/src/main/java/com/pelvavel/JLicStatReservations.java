/*
 * A reservation table that reloads by sending a "GetReservations" request and rebuilding its model
 * from the returned Reservation array.
 */
package com.pelvavel;

public class JLicStatReservations extends JTableExt {

    @Override
    public synchronized void updateTable() {
        JSONRequest.get(new JSONRequester<Reservation[]>() {

            @Override
            public void processResult(Reservation[] result) {
                updateModel(Reservation.class, result);
            }
        }, Reservation[].class, "GetReservations");
    }
}
