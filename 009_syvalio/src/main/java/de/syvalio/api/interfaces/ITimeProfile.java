/*
 * One entry of a time profile, holding a single point in time as an Instant.
 */
package de.syvalio.api.interfaces;

import java.time.Instant;

public interface ITimeProfile {
    Instant getDateTime();

    void setDateTime(Instant dateTime);
}
