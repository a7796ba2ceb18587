/*
 * Classifies a rain length and an exposure against the two limits of an ExpositionClass into a
 * traffic-light status, and serves one pre-rendered image per status from a map filled when the
 * class loads.
 */
package de.syvalio.post.data;

import de.syvalio.post.gui.util.SignalLightIcon;

import java.awt.Image;
import java.util.EnumMap;
import java.util.Map;

public class SignalLight
{
    private static final int MIN_SIGNAL_LENGTH = 8_735;
    private static final Map<Status, Image> IMAGES = new EnumMap<>(Status.class);

    static{
        for(var status : Status.values()){
            IMAGES.put(status, SignalLightIcon.render(status));
        }
    }

    public Image none(){
        return IMAGES.get(Status.NONE);
    }

    /**
     * Below MIN_SIGNAL_LENGTH the status is NONE; otherwise exposure that is exactly 0 or below l1
     * is GREEN, at least l2 is RED, and anything between is ORANGE. E.g. length 9000, exposure
     * 1.5, l1 1, l2 2 gives ORANGE; with l1 = l2 = 1, ORANGE never occurs.
     */
    public static Status getStatus(double rainLength, double exposure, ExpositionClass expositionClass){
        Status status;
        if(rainLength >= MIN_SIGNAL_LENGTH){
            if(exposure == 0 || (exposure < expositionClass.l1())){
                status = Status.GREEN;
            }
            else{
                if(exposure >= expositionClass.l2()){
                    status = Status.RED;
                }
                else{
                    status = Status.ORANGE;
                }
            }
        }
        else{
            status = Status.NONE;
        }
        return status;
    }

    public Image getImage(double rainLength, double exposure, ExpositionClass expositionClass){
        return IMAGES.get(getStatus(rainLength, exposure, expositionClass));
    }

    public enum Status{
        GREEN,
        ORANGE,
        RED,
        NONE;

        public Image image(){
            return IMAGES.get(this);
        }
    }
}
