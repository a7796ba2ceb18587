/*
 * Runs the Base language standalone on the given files, or on a default example when none are
 * given. All files load into one XtextResourceSet, so imported resources are shared between them.
 * Each file is validated and its issues and transitive imports are printed. The first file is then
 * printed formatted, gets a new table row in memory, and is printed serialized from the model. The
 * static helpers pick the language services by the resource's URI and are also used by the tests.
 */
package nl.zenderix.xtext.common.lang.example;

import java.io.File;
import java.io.IOException;
import java.util.List;

import nl.zenderix.xtext.common.lang.BaseStandaloneSetup;
import nl.zenderix.xtext.common.lang.base.BaseModel;
import nl.zenderix.xtext.common.lang.base.BaseTable;
import nl.zenderix.xtext.common.lang.base.TableRow;
import nl.zenderix.xtext.common.lang.scoping.BaseImportUriGlobalScopeProvider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;
import org.eclipse.xtext.formatting2.FormatterRequest;
import org.eclipse.xtext.formatting2.IFormatter2;
import org.eclipse.xtext.formatting2.regionaccess.ITextRegionAccess;
import org.eclipse.xtext.formatting2.regionaccess.ITextReplacement;
import org.eclipse.xtext.formatting2.regionaccess.TextRegionAccessBuilder;
import org.eclipse.xtext.resource.IResourceServiceProvider;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.Issue;

/**
 * Runs the Base language standalone on the given *.base_lang files: loads and validates each,
 * lists its transitive imports, prints the first one formatted, then adds a row to its table and
 * prints the model serialized back to text.
 */
public class BaseExample {

	public static void main(final String[] args) throws IOException {
		// Registers the language so that the resource set can parse .base_lang files; it must come
		// before any resource is loaded.
		BaseStandaloneSetup.doSetup();
		// Imports may name EMF files too (the validator rejects their roots).
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().putIfAbsent("ecore", new EcoreResourceFactoryImpl());
		final XtextResourceSet resourceSet = new XtextResourceSet();
		// The default path is relative, so it resolves against the working directory.
		final String[] files = args.length > 0 ? args : new String[] { "013_lang/examples/main.base_lang" };
		XtextResource first = null;
		for (final String file : files) {
			// Loads and parses the file at once; an import already loaded through an earlier file
			// is reused, not read again.
			final XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(new File(file).getAbsolutePath()), true);
			// Only the first file is formatted and edited below.
			if (first == null)
				first = resource;
			System.out.println("== " + file);
			final List<Issue> issues = validate(resource);
			System.out.println("issues: " + issues.size());
			for (final Issue issue : issues)
				System.out.println(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
			// The set passed in starts empty, and a LinkedHashSet prints the imports in the order
			// they are reached.
			System.out.println("imports: " + BaseImportUriGlobalScopeProvider.traverseImportedURIs(resource, new java.util.LinkedHashSet<>()));
		}
		System.out.println("== formatted");
		System.out.println(format(first));
		// The root object is expected to be a BaseModel.
		final BaseModel model = (BaseModel) first.getContents().get(0);
		final BaseTable table = model.getTable();
		if (table != null) {
			// Copying the header gives a row with the same number of cells as the header, so the
			// new row keeps the column count; its cells become added0, added1 and so on.
			final TableRow row = EcoreUtil.copy(table.getHeader());
			for (int i = 0; i < row.getCells().size(); i++)
				row.getCells().set(i, "added" + i);
			// Only the in-memory model changes; nothing is written back to the file.
			table.getRows().add(row);
		}
		System.out.println("== serialized after adding a row");
		// Serializing from the model, not formatting the parsed text, is what makes the added row
		// appear in the output.
		System.out.println(serialize(model));
	}

	public static List<Issue> validate(final Resource resource) {
		// Runs every check kind with a cancel indicator that never cancels, so the full issue list
		// is returned.
		return resourceServiceProvider(resource).getResourceValidator().validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
	}

	public static String format(final XtextResource resource) {
		final IResourceServiceProvider provider = resourceServiceProvider(resource);
		// The regions are built from the node model of the text as parsed, so formatting ignores
		// later changes to the model.
		final ITextRegionAccess regions = provider.get(TextRegionAccessBuilder.class).forNodeModel(resource).create();
		final FormatterRequest request = provider.get(FormatterRequest.class).setTextRegionAccess(regions);
		final List<ITextReplacement> replacements = provider.get(IFormatter2.class).format(request);
		// The replacements are applied to a copy of the original text, and the resource itself
		// stays unchanged.
		return regions.getRewriter().renderToString(replacements);
	}

	public static String serialize(final EObject object) {
		// Uses default save options and the serializer of the resource that holds the object, so
		// the object must be inside a resource.
		return resourceServiceProvider(object.eResource()).get(ISerializer.class).serialize(object, SaveOptions.newBuilder().getOptions());
	}

	private static IResourceServiceProvider resourceServiceProvider(final Resource resource) {
		// The services are chosen from the global registry by the resource's URI.
		return IResourceServiceProvider.Registry.INSTANCE.getResourceServiceProvider(resource.getURI());
	}

}
