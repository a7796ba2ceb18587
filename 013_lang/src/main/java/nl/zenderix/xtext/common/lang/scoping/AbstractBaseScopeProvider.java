/*
 * Abstract base for scope providers, inheriting DelegatingScopeProvider's behaviour unchanged.
 */
package nl.zenderix.xtext.common.lang.scoping;

import org.eclipse.xtext.scoping.impl.DelegatingScopeProvider;

public abstract class AbstractBaseScopeProvider extends DelegatingScopeProvider {
}
