/*
 * Looks up localized texts in the resources/ApplicationResources bundle, which is loaded once when
 * the class initializes; a missing key yields the key itself.
 */
package com.pelvavel;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ApplicationResourcesBundle {

    private final static ResourceBundle resourcesBundle = ResourceBundle.getBundle("resources/ApplicationResources");
    
    private ApplicationResourcesBundle() {
        
    }
    
    public static String getText(String key) {
        String result;
        
        try {
            result = resourcesBundle.getString(key);
        } catch(MissingResourceException e) {
            result = key;
        }

        return result;
    }

    public static String getText(String key, Object... params) {
        String result;
        
        try {
            // MessageFormat fills the placeholders, e.g. "{0} users" with 5 gives "5 users"; a
            // missing key returns the raw key unformatted and ignores params.
            result = MessageFormat.format(resourcesBundle.getString(key), params);
        } catch(MissingResourceException e) {
            result = key;
        }

        return result;
    }
    
}
