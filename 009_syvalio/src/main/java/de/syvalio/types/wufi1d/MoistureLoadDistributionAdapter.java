/*
 * Converts a set of months to a twelve-character string with one T or F per month, starting with
 * January, and back again.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.time.Month;
import java.util.EnumSet;
import java.util.Set;

public class MoistureLoadDistributionAdapter extends XmlAdapter<String, Set<Month>> {
    public static final char TRUE = 'T';

    @Override
    public Set<Month> unmarshal(String distribution) {
        final Set<Month> months = EnumSet.noneOf(Month.class);
        // Any character other than T counts as false; a T beyond the twelfth position makes
        // Month.of throw, since index 12 asks for month 13.
        for (int i = 0; i < distribution.length(); i++) {
            if (distribution.charAt(i) == TRUE) {
                months.add(Month.of(i + 1));
            }
        }
        return months;
    }

    @Override
    public String marshal(Set<Month> months) {
        // The string always has twelve characters; for example, {FEBRUARY} becomes FTFFFFFFFFFF
        // because its ordinal 1 marks the second character.
        final StringBuilder distribution = new StringBuilder("F".repeat(12));
        for (Month month : months) {
            distribution.setCharAt(month.ordinal(), TRUE);
        }
        return distribution.toString();
    }
}
