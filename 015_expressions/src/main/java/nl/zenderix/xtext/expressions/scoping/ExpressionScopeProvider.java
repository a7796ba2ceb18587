/*
 * Resolves cross-references in expressions: enum literals against their enum, record fields
 * against their record's type, and function calls through an overload-narrowing scope, while type
 * references inside a generic function also see its type parameters. Anything unmatched goes to
 * the types scope provider. getContextType gives the type expected at a position, taken from a
 * record field, an enum literal, a binary's left operand or a vector's element type, and defers to
 * the superclass when none is found.
 */
package nl.zenderix.xtext.expressions.scoping;

import java.util.Objects;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionEnumLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionPackage;
import nl.zenderix.xtext.expressions.expression.ExpressionRecord;
import nl.zenderix.xtext.expressions.expression.ExpressionRecordAccess;
import nl.zenderix.xtext.expressions.expression.ExpressionVector;
import nl.zenderix.xtext.expressions.expression.Field;
import nl.zenderix.xtext.expressions.expression.FunctionDecl;
import nl.zenderix.xtext.expressions.utilities.ExpressionsUtilities;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.Type;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.types.TypesPackage;
import nl.zenderix.xtext.types.utilities.TypeUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.scoping.IScope;
import org.eclipse.xtext.scoping.Scopes;

/**
 * This class contains custom scoping description.
 */
public class ExpressionScopeProvider extends AbstractExpressionScopeProvider
{
	@Override
	public IScope getScope(EObject context, EReference reference)
	{
		// Every branch except the type-reference one returns, so at most one special case applies
		// per call.
		boolean matched = false;
		//scoping of enum literals access
		if (!matched && context instanceof ExpressionEnumLiteral && Objects.equals(reference, ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__LITERAL)) {
			matched = true;
			ExpressionEnumLiteral element = (ExpressionEnumLiteral) context;
			// Only the literals of the enum named in this expression are visible.
			return Scopes.scopeFor(element.getType().getLiterals());
		}
		
		//scoping of fields of records, which are record fields 
		if (!matched && context instanceof ExpressionRecord && Objects.equals(reference, ExpressionPackage.Literals.FIELD__RECORD_FIELD)) {
			matched = true;
			
			// Names inside a record constructor resolve against the fields of the type written on
			// that record.
			return Scopes.scopeFor(TypeUtilities.getAllFields(((ExpressionRecord)context).getType()));
		}
	
		
		//scoping accesses of record fields
		if (!matched && context instanceof ExpressionRecordAccess && Objects.equals(reference, ExpressionPackage.Literals.EXPRESSION_RECORD_ACCESS__FIELD)) {
			matched = true;
			
			// The accessed expression's type is inferred, so for r.x the fields come from whatever
			// type r has; a non-record type gives an empty scope and x stays unresolved.
			final TypeObject recType = ExpressionsUtilities.typeOf(((ExpressionRecordAccess)context).getRecord());
			final IScope result;
			if (recType instanceof RecordTypeDecl) {
				result = Scopes.scopeFor(TypeUtilities.getAllFields((RecordTypeDecl)recType));
			} else {
				result = IScope.NULLSCOPE;
			}
			
			return result;
		}
		
		
		//scoping in fields of records, which are fields
		if (!matched && context instanceof Field && Objects.equals(reference, ExpressionPackage.Literals.FIELD__RECORD_FIELD)) {
			matched = true; 
			// A Field sits inside its record expression, so the record type is read from the
			// container; outside a record nothing is offered.
			final EObject rec = ((Field)context).eContainer();
			final IScope result;
			if (rec instanceof ExpressionRecord) {
				result = Scopes.scopeFor(TypeUtilities.getAllFields(((ExpressionRecord)rec).getType()));
			} else {
				result = IScope.NULLSCOPE;
			}
			
			return result;
		}
		
		if (!matched && context instanceof ExpressionFunctionCall && Objects.equals(reference, ExpressionPackage.Literals.EXPRESSION_FUNCTION_CALL__FUNCTION)) {
			matched = true;
			// Candidates come from the normal scope and are then narrowed by arity and argument
			// types.
			final IScope superScope = super.getScope(context, reference);
			return new FunctionOverloadScope(superScope, (ExpressionFunctionCall)context);
		}
		
		if (!matched && Objects.equals(reference, TypesPackage.Literals.TYPE__TYPE)) {			
			matched = true;
			// The nearest enclosing function declaration decides whether type parameters are in
			// scope.
			FunctionDecl funcDecl = EcoreUtil2.getContainerOfType(context, FunctionDecl.class);
			if (funcDecl != null && !funcDecl.getTypeParams().isEmpty()) {
				// Type parameters are searched first, shadowing same-named types from the outer
				// scope.
				return Scopes.scopeFor(funcDecl.getTypeParams(), super.getScope(context, reference));
			}
				
		}
		return super.getScope(context, reference);
	}

	@Override
	public TypeObject getContextType(final EObject context, final EStructuralFeature reference) {
		TypeObject typeFound = null;
			
		boolean matched = false;
		// For references in a Field other than its record-field link, the expected type is the
		// type declared on that record field; an unresolved field leaves it null.
		if (context instanceof Field && !Objects.equals(reference, ExpressionPackage.Literals.FIELD__RECORD_FIELD)) {
			matched = true;
			final RecordField recordField = ((Field)context).getRecordField();
			final Type type = (recordField != null) ? recordField.getType() : null;
			typeFound = (type != null) ? type.getType() : null;
		}
		if (!matched && context instanceof ExpressionEnumLiteral && Objects.equals(reference, ExpressionPackage.Literals.EXPRESSION_ENUM_LITERAL__LITERAL)) {
			matched = true;
			typeFound = ((ExpressionEnumLiteral)context).getType();
		}
		// References not on the left operand take the left operand's type, so in a == b, b is
		// resolved against the type of a.
		if (!matched && context instanceof ExpressionBinary && !Objects.equals(reference, ExpressionPackage.Literals.EXPRESSION_BINARY__LEFT)) {
			matched = true;
			final Expression left = ((ExpressionBinary)context).getLeft();
			typeFound = ExpressionsUtilities.typeOf(left);
		}
		if (!matched && context instanceof ExpressionVector) {
			matched = true;		
			// The vector's own inferred type supplies the element type used as the expected type.
			final TypeObject vct = ExpressionsUtilities.typeOf((Expression) context);
			TypeObject elementType = null;
			if(vct == null){
				elementType = null;
			}
			else {
				elementType = TypeUtilities.getElementType(vct);
			}
			typeFound = elementType;
		}

		// A null from any branch, including a Field with an unresolved record field, falls back to
		// the superclass.
		return (typeFound != null) ? typeFound : super.getContextType(context, reference);
	}
	
}
