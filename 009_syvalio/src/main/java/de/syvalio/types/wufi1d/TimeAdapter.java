/*
 * Converts time units to and from the short unit attribute strings "h", "a", "m" and "s".
 */
package de.syvalio.types.wufi1d;

import de.syvalio.unit.helper.units.Time;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

public class TimeAdapter extends XmlAdapter<String, Time> {

    public Time unmarshal(String v) throws Exception {
        // Null and unrecognised strings default to HOUR.
        if (v == null) return Time.HOUR;
        // Checks run in order on substrings, so "hours" yields HOUR despite containing "s", and
        // "sec" falls through to SECOND.
        if (v.contains("h")) return Time.HOUR;
        if (v.contains("a")) return Time.YEAR;
        if (v.contains("m")) return Time.MINUTE;
        if (v.contains("s")) return Time.SECOND;
        return Time.HOUR;
    }

    public String marshal(Time v) throws Exception {
        return switch (v) {
            case YEAR -> "a";
            case MINUTE -> "m";
            case SECOND -> "s";
            default -> "h";
        };
    }
}
