/*
 * Labels expression model objects with Xtext's default object label logic, backed by an injected
 * EMF label provider.
 */
package nl.zenderix.xtext.expressions.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

public class ExpressionLabelProvider extends DefaultEObjectLabelProvider {

    /**
     * Guice injects the delegate, and the superclass consults it for labels.
     */
    @Inject
    public ExpressionLabelProvider(AdapterFactoryLabelProvider delegate) {
        super(delegate);
    }
}
