package nl.zenderix.xtext.expressions.example;

import java.io.File;
import java.util.List;

import nl.zenderix.xtext.common.lang.example.BaseExample;
import nl.zenderix.xtext.expressions.ExpressionStandaloneSetup;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionModel;
import nl.zenderix.xtext.expressions.expression.VariableDecl;
import nl.zenderix.xtext.expressions.utilities.ExpressionsUtilities;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypeObject;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.validation.Issue;

/**
 * Runs the Expression language standalone on the given *.expr file: loads and validates it, prints
 * the overload each function call links to and the inferred type of each variable's value, then
 * the file formatted and the model serialized back to text after adding a copy of its last
 * variable; a file with errors is serialized without the copy, which has no text to write an
 * unresolved reference with.
 */
public class ExpressionExample {

	public static void main(final String[] args) {
		ExpressionStandaloneSetup.doSetup();
		final XtextResourceSet resourceSet = new XtextResourceSet();
		final String file = args.length > 0 ? args[0] : "015_expressions/examples/main.expr";
		final XtextResource resource = (XtextResource) resourceSet.getResource(URI.createFileURI(new File(file).getAbsolutePath()), true);
		EcoreUtil.resolveAll(resource);
		final List<Issue> issues = BaseExample.validate(resource);
		System.out.println("== " + file + ": " + issues.size() + " issues");
		for (final Issue issue : issues)
			System.out.println(issue.getSeverity() + " line " + issue.getLineNumber() + ": " + issue.getMessage());
		final ExpressionModel model = (ExpressionModel) resource.getContents().get(0);
		System.out.println("== calls");
		for (final ExpressionFunctionCall call : EcoreUtil2.getAllContentsOfType(model, ExpressionFunctionCall.class))
			System.out.println(NodeModelUtils.getTokenText(NodeModelUtils.getNode(call)) + " -> "
					+ (call.getFunction().eIsProxy() ? "unresolved"
							: NodeModelUtils.getTokenText(NodeModelUtils.getNode(call.getFunction())) + " ("
									+ call.getFunction().eResource().getURI().lastSegment() + ")"));
		System.out.println("== types");
		for (final VariableDecl decl : model.getVariables())
			System.out.println(decl.getVariable().getName() + ": " + name(ExpressionsUtilities.typeOf(decl.getExpression())));
		System.out.println("== formatted");
		System.out.println(BaseExample.format(resource));
		final boolean errors = issues.stream().anyMatch(issue -> issue.getSeverity() == Severity.ERROR);
		if (!errors && !model.getVariables().isEmpty()) {
			final VariableDecl copy = EcoreUtil.copy(model.getVariables().get(model.getVariables().size() - 1));
			copy.getVariable().setName(copy.getVariable().getName() + "Copy");
			model.getVariables().add(copy);
		}
		System.out.println("== serialized" + (errors ? " (no copy added: the file has errors)" : " after adding a copy of the last variable"));
		System.out.println(BaseExample.serialize(model));
	}

	private static String name(final TypeObject type) {
		return type instanceof TypeDecl ? ((TypeDecl) type).getName() : type == null ? "unknown" : BaseExample.serialize(type).trim();
	}
}
