/*
 * Concrete scope provider that adds nothing to its abstract delegating base class.
 */
package nl.zenderix.xtext.common.lang.scoping;

public class BaseScopeProvider extends AbstractBaseScopeProvider {

}
