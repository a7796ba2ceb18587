// Stand-in for org.eclipse.xtext.ui.DefaultUiModule (Xtext UI bundle, not served): the base of the
// languages' UI modules; binds the defaults the languages' modules do not replace themselves.
package org.eclipse.xtext.ui;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.jface.text.hyperlink.IHyperlinkDetector;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.service.AbstractGenericModule;
import org.eclipse.xtext.ui.editor.hyperlinking.DefaultHyperlinkDetector;

import com.google.inject.Binder;
import com.google.inject.Provider;

public class DefaultUiModule extends AbstractGenericModule {

	private final AbstractUIPlugin plugin;

	public DefaultUiModule(AbstractUIPlugin plugin) {
		this.plugin = plugin;
	}

	public void configurePlugin(Binder binder) {
		binder.bind(AbstractUIPlugin.class).toInstance(plugin);
	}

	public Class<? extends IHyperlinkDetector> bindIHyperlinkDetector() {
		return DefaultHyperlinkDetector.class;
	}

	/**
	 * EMF item providers registered for the languages' packages (the workbench fills the registry
	 * from the edit plug-ins' extensions) give the label providers their fallback labels.
	 */
	public Provider<? extends AdapterFactory> provideAdapterFactory() {
		return () -> new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
	}
}
