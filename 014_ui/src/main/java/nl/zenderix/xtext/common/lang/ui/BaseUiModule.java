package nl.zenderix.xtext.common.lang.ui;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtend.lib.annotations.FinalFieldsConstructor;

/**
 * Use this class to register components to be used within the Eclipse IDE.
 */
@FinalFieldsConstructor
public class BaseUiModule extends AbstractBaseUiModule {
	/**
	 * Java requires this constructor because the superclass declares only a plugin constructor.
	 */
	public BaseUiModule(final AbstractUIPlugin plugin) {
		super(plugin);
	}
}
