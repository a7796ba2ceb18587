/*
 * A host id table that reloads by sending a "GetHostids" request and rebuilding its model from the
 * returned Hostid array.
 */
package com.pelvavel;

public class JHostidsTable extends JTableExt {

    @Override
    public synchronized void updateTable() {
        JSONRequest.get(new JSONRequester<Hostid[]>() {

            @Override
            public void processResult(Hostid[] result) {
                updateModel(Hostid.class, result);
            }
        }, Hostid[].class, "GetHostids");

    }
}
