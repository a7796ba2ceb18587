/*
 * Defines the selectable sets of signal limits, each with an id, a translation key and two
 * thresholds l1 and l2, which the traffic-light classification reads as an ExpositionClass.
 * Display text comes from the translator, the tooltip renders both limits with a per-constant
 * number format, and of and ofIdString map stored ids back to constants with a fallback supplied
 * by the caller.
 */
package de.syvalio.post.data;

import de.syvalio.gui.translation.Translator;
import de.syvalio.util.Identifiable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public enum SignalModel implements ExpositionClass{
    INTERIOR(1, "signal.limits.interior"    , 1. , 2.),
    OTHER(2, "signal.limits.other"          , 2. , 3.),
    /**
     * The upper limit is Double.MAX_VALUE, which the tooltip prints as "-" instead of a number.
     */
    NONE(0, "signal.limits.none"           , 3. ,Double.MAX_VALUE),
    ASHRAE(3, "signal.limits.ashrae"          , 1. , 3.),
    FIN_MOULD_INTERIOR(4, "signal.limits.finMould.inside", 1. , 1.),
    FIN_MOULD_EXTERIOR(5, "signal.limits.finMould.exterior", 3. , 3.),
    /**
     * With l1 of 0, the classification gives GREEN only for an exposure of exactly 0; with l2 of
     * 1, anything from 1 up is RED.
     */
    DECAY_LOAD_BEARING(6, "signal.limits.decayLoadBearing", 0. , 1.),
    DECAY_NON_LOAD_BEARING(7, "signal.limits.decayNonLoadBearing", 0. , 10.)
    ;

    private final NumberFormat LocalFormat;
    private final double l1, l2;
    private final String translationKey;
    private final int id;

    SignalModel(int id, String translationKey, double l1, double l2)
    {
        this.id = id;
        // Default-locale format with up to ten fraction digits and none forced, so 3.0 prints as
        // 3; each constant creates its own instance at enum initialization.
        LocalFormat = DecimalFormat.getInstance();
        LocalFormat.setRoundingMode(RoundingMode.HALF_UP);
        LocalFormat.setMaximumFractionDigits(10);
        LocalFormat.setMinimumFractionDigits(0);
        this.translationKey = translationKey;
        this.l1 = l1;
        this.l2 = l2;
    }

    public double l1(){
        return l1;
    }

    public double l2(){
        return l2;
    }

    @Override
    public String toString(){
        return translate();
    }

    @Override
    public String translate() {
        return Translator.translateIfAvailable(this.translationKey);
    }

    @Override
    public String tooltip(){
        String max;
        if(l2() == Double.MAX_VALUE){
            max = "-";
        }
        else{
            max = LocalFormat.format(l2());
        }
        String signalLimit1 = Translator.translate("signal.limit1");
        String signalLimit2 = Translator.translate("signal.limit2");
        String interiorTooltip = Translator.translate("signal.limits.interior.tooltip");

        // For OTHER this yields the tooltip text followed by "(limit1 label: 2; limit2 label: 3)".
        return interiorTooltip + " (%s: %s; %s: %s)"
                .formatted(signalLimit1, LocalFormat.format(l1()), signalLimit2, max);
    }

    @Override
    public int id() {
        return id;
    }

    public static SignalModel of(int id, SignalModel fallback){
        return Identifiable.of(SignalModel.class, id, fallback);
    }

    /**
     * A null string returns the fallback; a non-numeric string throws NumberFormatException from
     * parseInt instead of falling back.
     */
    public static SignalModel ofIdString(@Nullable String idString, SignalModel fallback){
        return Optional.ofNullable(idString)
                .map(Integer::parseInt)
                .map(i -> Identifiable.of(SignalModel.class, i, fallback))
                .orElse(fallback);
    }

}
