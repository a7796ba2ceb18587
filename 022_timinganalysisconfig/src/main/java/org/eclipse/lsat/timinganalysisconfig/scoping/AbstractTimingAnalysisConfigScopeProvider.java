/*
 * Empty base class that inherits all of its scoping from SettingScopeProvider.
 */
package org.eclipse.lsat.timinganalysisconfig.scoping;

import org.eclipse.lsat.setting.teditor.scoping.SettingScopeProvider;

public abstract class AbstractTimingAnalysisConfigScopeProvider extends SettingScopeProvider {
}
