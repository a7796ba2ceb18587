/*
 * Inherits all scoping behaviour from BaseScopeProvider unchanged.
 */
package nl.zenderix.xtext.types.scoping;

import nl.zenderix.xtext.common.lang.scoping.BaseScopeProvider;

public abstract class AbstractTypesScopeProvider extends BaseScopeProvider {
}
