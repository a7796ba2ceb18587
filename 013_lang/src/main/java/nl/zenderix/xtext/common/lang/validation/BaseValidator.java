/*
 * Validates imports, duplicate names and table layout in models built on the base package,
 * reporting problems through Xtext's error calls, which the framework invokes for each @Check
 * method on matching elements. The import check stops after a bad URI so it never loads that
 * resource. The two duplicate-name checks share one grouping routine. The table check compares
 * each row against the header's cell count.
 */
package nl.zenderix.xtext.common.lang.validation;

import com.google.common.collect.Iterables;

import java.util.List;

import nl.zenderix.xtext.common.lang.base.Annotatable;
import nl.zenderix.xtext.common.lang.base.Annotation;
import nl.zenderix.xtext.common.lang.base.BasePackage;
import nl.zenderix.xtext.common.lang.base.Import;
import nl.zenderix.xtext.common.lang.base.NamedElement;
import nl.zenderix.xtext.common.lang.base.Table;
import nl.zenderix.xtext.common.lang.base.TableRow;
import nl.zenderix.xtext.common.lang.utilities.EcoreUtil3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.nodemodel.util.NodeModelUtils;
import org.eclipse.xtext.validation.Check;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

@SuppressWarnings({"PMD", "unchecked"})
public class BaseValidator extends AbstractBaseValidator {
	@Check
	public void checkImportForValidity(final Import imp) {
		// check for valid uri of the import
		if (!EcoreUtil3.isValidUri(imp)) {
			error("Invalid resource", imp, BasePackage.Literals.IMPORT__IMPORT_URI);
			return;
		}

		// check for valid element types in referred resource
		final Resource res = EcoreUtil3.getResource(imp.eResource(), imp.getImportURI());
		// Every root object of the imported resource must pass isValidImportType; a resource with
		// no contents passes, since forall over an empty list is true.
		if (!IterableExtensions.forall(res.getContents(), (EObject it) -> isValidImportType(it.eClass())))
			error("Imported type is not allowed", imp, BasePackage.Literals.IMPORT__IMPORT_URI);
	}

	// EMF's isSuperTypeOf also accepts the model container class itself; subclasses may override
	// this to change which root types an import can bring in.
	protected boolean isValidImportType(final EClass importType) {
		return BasePackage.Literals.MODEL_CONTAINER.isSuperTypeOf(importType);
	}

	@Check
	public void checkAnnotationsDuplicateName(final Annotatable annotatable) {
		// An empty prefix is non-null, so the message includes the name, e.g. "Duplicate
		// annotation name: foo".
		checkForNameDuplicationsVerbose(annotatable.getAnnotations(), "annotation", "", null);
	}

	@Check
	public void checkAnnotationParametersDuplicateName(final Annotation annotation) {
		checkForNameDuplicationsVerbose(annotation.getParams(), "annotation parameter", "", null);
	}

	// Passing a null prefix drops the name from the message, leaving only e.g. "Duplicate
	// annotation name".
	protected void checkForNameDuplications(final Iterable<? extends NamedElement> elements, final String elementDescription,
			final String code, final String... issueData) {
		checkForNameDuplicationsVerbose(elements, elementDescription, null, code, issueData);
	}

	protected void checkForNameDuplicationsVerbose(final Iterable<? extends NamedElement> elements, final String elementDescription,
			final String namePrefix, final String code, final String... issueData) {

		// Groups by name and keeps groups larger than one, so each member is flagged, including
		// the first: names a, b, a give two errors.
		final Iterable<NamedElement> duplicates = Iterables.concat(IterableExtensions
				.filter(IterableExtensions.groupBy(elements, it -> it.getName()).values(), it -> it.size() > 1));
		for (final NamedElement duplicate : duplicates) {
			final String errorText = new StringConcatenation() {
				{
					append("Duplicate ");
					append(elementDescription);
					append(" name");
					if (namePrefix != null) {
						append(": ");
						append(namePrefix);
						final String name = duplicate.getName();
						append(name);
					}
				}
			}.toString();
			error(errorText, duplicate, BasePackage.Literals.NAMED_ELEMENT__NAME, code, issueData);
		}
	}

	@Check
	protected void checkTableSyntax(final Table table) {
		// A missing or empty header leaves nothing to count columns against, so the check ends.
		final EList<String> cells = table == null ? null
				: table.getHeader() == null ? null : table.getHeader().getCells();
		if (IterableExtensions.isNullOrEmpty(cells))
			return;

		final int columns = table.getHeader().getCells().size();
		// Only rows whose cell count differs from the header are examined further.
		for (final TableRow row : IterableExtensions.filter(table.getRows(), it -> it.getCells().size() != columns)) {
			boolean invalidRowEnd = false;
			final List<INode> cellNodes = NodeModelUtils.findNodesForFeature(row, BasePackage.Literals.TABLE_ROW__CELLS);
			for (int i = 0; i < row.getCells().size(); i++) {
				// A cell followed by a line break means the row ran onto the next line.
				if (cellNodes.get(i).getNextSibling().getText().startsWith(System.lineSeparator())) {
					// With 3 columns, cells 3, 7, 11… count as row ends; in Java, i=0 gives -3 % 4
					// = -3, which is not a row end.
					final boolean isTableRowEnd = (i - columns) % (columns + 1) == 0;
					// An empty cell at a row end is reported as trailing spaces; any other cell
					// before a break is reported as holding a newline.
					if (isTableRowEnd && StringExtensions.isNullOrEmpty(row.getCells().get(i))) {
						error("Table row end cannot contain trailing spaces", row, BasePackage.Literals.TABLE_ROW__CELLS, i);
						invalidRowEnd = true;
					} else {
						error("Table cell cannot contain newlines", row, BasePackage.Literals.TABLE_ROW__CELLS, i);
					}
				}
			}
			// After a trailing-space error the column-count error is skipped; otherwise, for a
			// 3-column header and a 2-cell row, the whole row gets "Invalid number of columns,
			// expected 3 but got 2".
			if (!invalidRowEnd) {
				error(new StringConcatenation() {
					{
						append("Invalid number of columns, expected ");
						append(columns);
						append(" but got ");
						final int size = row.getCells().size();
						append(size);
					}
				}.toString(), row, null);
			}
		}
	}

	// Same grouping as the name check, but keyed by any function; it returns every element that
	// shares its key with another.
	protected static <T> Iterable<T> getDuplicatesBy(final Iterable<T> source, final Functions.Function1<? super T, ?> functor) {
		return Iterables.concat(IterableExtensions
				.filter(IterableExtensions.groupBy(source, functor).values(), it -> it.size() > 1));
	}
}
