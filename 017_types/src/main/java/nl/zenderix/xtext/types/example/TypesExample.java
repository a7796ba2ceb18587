/*
 * Runs the Types language standalone on one or more files loaded into a single resource set, so
 * imports between them resolve to the same resources. Each file has all references resolved before
 * BaseExample validates it. Only the first file goes on to formatting, printing of field comments,
 * and a rename that is then serialized. The rename changes the in-memory model, so it must come
 * after formatting and before serializing.
 */
package nl.zenderix.xtext.types.example;

import java.io.File;
import java.util.List;

import nl.zenderix.xtext.common.lang.example.BaseExample;
import nl.zenderix.xtext.types.TypesStandaloneSetup;
import nl.zenderix.xtext.types.comments.SLCommentLocator;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypesModel;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.Issue;

/**
 * Runs the Types language standalone on the given *.types files: loads and validates each, then
 * prints the first one formatted, the trailing comments of its record fields, and the model
 * serialized back to text after renaming its first type.
 */
public class TypesExample {

	public static void main(final String[] args) {
		TypesStandaloneSetup.doSetup();
		final XtextResourceSet resourceSet = new XtextResourceSet();
		// With no arguments, the bundled example file is used.
		final String[] files = args.length > 0 ? args : new String[] { "017_types/examples/main.types" };
		// The loop runs at least once, so first is set before it is used after the loop.
		XtextResource first = null;
		for (final String file : files) {
			final XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(new File(file).getAbsolutePath()), true);
			if (first == null)
				first = resource;
			// Cross references are resolved before validation, so checks on linked types see the
			// targets.
			EcoreUtil.resolveAll(resource);
			final List<Issue> issues = BaseExample.validate(resource);
			System.out.println("== " + file + ": " + issues.size() + " issues");
			for (final Issue issue : issues)
				System.out.println(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
		}
		System.out.println("== formatted");
		System.out.println(BaseExample.format(first));
		final TypesModel model = (TypesModel) first.getContents().get(0);
		// Only record declarations have fields; other type kinds are skipped.
		for (final TypeDecl type : model.getTypes())
			if (type instanceof RecordTypeDecl)
				((RecordTypeDecl) type).getFields().forEach(field ->
					System.out.println("comment of " + type.getName() + "." + field.getName() + ": '" + SLCommentLocator.getSLComment(field) + "'"));
		// An empty model skips the rename; otherwise, for example, "point" becomes "pointRenamed".
		if (!model.getTypes().isEmpty())
			model.getTypes().get(0).setName(model.getTypes().get(0).getName() + "Renamed");
		System.out.println("== serialized after renaming the first type");
		// The model is serialized from its changed objects, so the output carries the new name.
		System.out.println(BaseExample.serialize(model));
	}
}
