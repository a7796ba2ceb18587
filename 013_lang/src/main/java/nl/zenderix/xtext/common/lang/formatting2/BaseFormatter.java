/*
 * Base Xtext formatter that supplies reusable hidden-region settings and a dispatching format
 * entry point. Subclasses pass the static lambdas to the formatting document as whitespace rules.
 * format picks an _format overload by the runtime type of its argument. The ModelContainer
 * overload recurses into each direct child through document.format, so each child's own rules
 * apply.
 */
package nl.zenderix.xtext.common.lang.formatting2;

import java.util.Arrays;

import nl.zenderix.xtext.common.lang.base.ModelContainer;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.formatting2.AbstractFormatter2;
import org.eclipse.xtext.formatting2.IFormattableDocument;
import org.eclipse.xtext.formatting2.IHiddenRegionFormatter;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.xbase.lib.Procedures;
import org.eclipse.xtext.xbase.lib.XbaseGenerated;

public class BaseFormatter extends AbstractFormatter2 {

    /**
     * Shared, stateless region settings; oneSpaceWrap lets the formatter break the line where it
     * grows too long, while the others fix the spacing exactly.
     */
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> oneSpaceWrap = it -> {
        it.oneSpace();
        it.autowrap();
    };
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> oneSpace = it -> {
        it.oneSpace();
    };
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> noSpace = it -> {
        it.noSpace();
    };
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> newLine = it -> {
        it.newLine();
    };
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> emptyLine = it -> {
        // Two newlines, which leave one blank line between elements.
        it.setNewLines(2);
    };
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> indent = it -> {
        it.indent();
    };
    protected static final Procedures.Procedure1<? super IHiddenRegionFormatter> doubleIndent = it -> {
        it.indent();
        it.indent();
    };

    public BaseFormatter() {
        super();
    }

    protected void formatContents(final EObject obj, final IFormattableDocument document) {
        // Only direct children are visited here; deeper levels are reached when each child's own
        // format runs.
        EList<EObject> _eContents = obj.eContents();
        for (final EObject child : _eContents) {
            document.format(child);
        }
    }

    @SuppressWarnings("unused")
    protected void _format(final ModelContainer modelContainer, final IFormattableDocument document) {
        this.formatContents(modelContainer, document);
    }

    @XbaseGenerated
    public void format(final Object modelContainer, final IFormattableDocument document) {
        // ModelContainer must be tested before EObject because it is one. A null argument goes to
        // the Void overload, and any other object goes to the Object overload.
        if (modelContainer instanceof XtextResource) {
            _format((XtextResource)modelContainer, document);
            return;
        } else if (modelContainer instanceof ModelContainer) {
            _format((ModelContainer)modelContainer, document);
            return;
        } else if (modelContainer instanceof EObject) {
            _format((EObject)modelContainer, document);
            return;
        } else if (modelContainer == null) {
            _format((Void)null, document);
            return;
        } else if (modelContainer != null) {
            _format(modelContainer, document);
            return;
        } else {
            throw new IllegalArgumentException("Unhandled parameter types: " +
                Arrays.<Object>asList(modelContainer, document).toString());
        }
    }
}
