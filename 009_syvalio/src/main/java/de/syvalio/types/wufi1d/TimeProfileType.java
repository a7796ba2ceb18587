/*
 * Stores one timestamp of a time profile as a date plus an optional separate time of day. It fires
 * property changes through the inherited support object when either part is set, and it can
 * collapse both parts into a UTC Instant.
 */
package de.syvalio.types.wufi1d;

import de.syvalio.types.adapters.LocalDateTimeAdapter;
import de.syvalio.types.adapters.LocalTimeAdapter;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;

import org.jetbrains.annotations.Nullable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeProfileType", propOrder = {"date", "time"})
public class TimeProfileType extends IndexType {

    // Identifies the serialized form of this class; it changes whenever that form changes.
    private static final long serialVersionUID = 2L;

    @XmlElement(name = "Date", required = true)
    @XmlJavaTypeAdapter(LocalDateTimeAdapter.class)
    protected LocalDateTime date;

    @XmlElement(name = "Time", required = true)
    @XmlJavaTypeAdapter(LocalTimeAdapter.class)
    protected LocalTime time;

    public TimeProfileType() {
        super();
    }

    public TimeProfileType(TimeProfileType other) {
        // The copy shares the date and time objects, which are immutable java.time values, and
        // fires no change events.
        super(other);
        this.date = other.date;
        this.time = other.time;
    }

    // When time is set, it replaces the date's own time of day; for example, a date at 00:00 with
    // time 06:30 gives that day at 06:30 UTC. When time is null, the date's own time is used. The
    // date must not be null.
    public static Instant toInstant(TimeProfileType profile) {
        if (profile.time != null)
            return LocalDateTime.of(profile.date.toLocalDate(), profile.time).toInstant(ZoneOffset.UTC);
        return profile.date.toInstant(ZoneOffset.UTC);
    }

    public LocalDateTime getDate() {
        return date;
    }

    public void setDate(LocalDateTime date) {
        var oldValue = this.date;
        this.date = date;
        // The event carries the previous date, so listeners can compare it with the new one.
        support.firePropertyChange("date", oldValue, date);
    }

    @Nullable
    public LocalTime getTime() {
        return time;
    }

    public void setTime(LocalTime time) {
        var oldValue = this.time;
        this.time = time;
        support.firePropertyChange("time", oldValue, time);
    }
}
