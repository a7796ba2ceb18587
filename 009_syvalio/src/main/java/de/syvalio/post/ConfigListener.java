/*
 * Callback interface through which Config announces changed settings; each method receives the new
 * value from the setter or axis property that changed it.
 */
package de.syvalio.post;

import de.syvalio.post.data.AxisScaling;

import java.io.File;

public interface ConfigListener {

    void defaultAxisSchemeChanged(AxisScaling newAxis);

    void defaultUserHomeChanged(File userHome);

    void defaultInteriourL1Changed(Number value);

    void defaultL1Changed(Number value);

    void defaultInteriourL2Changed(Number value);

    void defaultL2Changed(Number value);

    void showSystemInformation(boolean show);
}
