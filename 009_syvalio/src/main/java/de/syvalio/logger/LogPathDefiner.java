/*
 * Supplies logback with the log directory from FindPath.getLogPath, as a string property value.
 */
package de.syvalio.logger;

import ch.qos.logback.core.PropertyDefinerBase;

import de.syvalio.util.FindPath;

public class LogPathDefiner extends PropertyDefinerBase {

    @Override
    public String getPropertyValue() {
        return FindPath.getLogPath().toString();
    }
}
