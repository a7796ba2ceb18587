/*
 * Infers the type of an expression tree: typeOf dispatches on the concrete class of the expression
 * and recurses into sub-expressions, type annotations and linked declarations. Basic types are the
 * declarations of the BasicTypes library, loaded into the expression's own resource set, so an
 * expression outside a resource set gets no basic type. Calls go through typeOfCall, which uses
 * inferActualType to replace a generic return type by the type of the matching argument.
 * Unresolved proxies and missing parts give null rather than an exception.
 */
package nl.zenderix.xtext.expressions.utilities;

import java.util.List;

import nl.zenderix.xtext.expressions.expression.Expression;
import nl.zenderix.xtext.expressions.expression.ExpressionAnd;
import nl.zenderix.xtext.expressions.expression.ExpressionBinary;
import nl.zenderix.xtext.expressions.expression.ExpressionConditional;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantBool;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantInt;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantReal;
import nl.zenderix.xtext.expressions.expression.ExpressionConstantString;
import nl.zenderix.xtext.expressions.expression.ExpressionEnumLiteral;
import nl.zenderix.xtext.expressions.expression.ExpressionEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionFunctionCall;
import nl.zenderix.xtext.expressions.expression.ExpressionGeq;
import nl.zenderix.xtext.expressions.expression.ExpressionGreater;
import nl.zenderix.xtext.expressions.expression.ExpressionLeq;
import nl.zenderix.xtext.expressions.expression.ExpressionLess;
import nl.zenderix.xtext.expressions.expression.ExpressionMap;
import nl.zenderix.xtext.expressions.expression.ExpressionMapRW;
import nl.zenderix.xtext.expressions.expression.ExpressionNEqual;
import nl.zenderix.xtext.expressions.expression.ExpressionNot;
import nl.zenderix.xtext.expressions.expression.ExpressionNullCoalescing;
import nl.zenderix.xtext.expressions.expression.ExpressionOr;
import nl.zenderix.xtext.expressions.expression.ExpressionRecord;
import nl.zenderix.xtext.expressions.expression.ExpressionRecordAccess;
import nl.zenderix.xtext.expressions.expression.ExpressionUnary;
import nl.zenderix.xtext.expressions.expression.ExpressionVariable;
import nl.zenderix.xtext.expressions.expression.ExpressionVector;
import nl.zenderix.xtext.expressions.expression.FunctionDecl;
import nl.zenderix.xtext.expressions.expression.TypeAnnotation;
import nl.zenderix.xtext.expressions.expression.Variable;
import nl.zenderix.xtext.types.BasicTypes;
import nl.zenderix.xtext.types.types.GenericsTypeParam;
import nl.zenderix.xtext.types.types.MapTypeConstructor;
import nl.zenderix.xtext.types.types.MapTypeDecl;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.Type;
import nl.zenderix.xtext.types.types.TypeDecl;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.types.TypeReference;
import nl.zenderix.xtext.types.types.TypesFactory;
import nl.zenderix.xtext.types.types.TypesModel;
import nl.zenderix.xtext.types.utilities.TypeUtilities;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Type inference of expressions: the type each kind of expression has, and the actual type a
 * (generic) parameter type takes for an argument. An unknown type is null; TypeUtilities.subTypeOf
 * accepts it on either side.
 */
public final class ExpressionsUtilities {

	/**
	 * Only static members; no instances are made.
	 */
	private ExpressionsUtilities() {
	}

	/**
	 * The type of an expression, or null when it is unknown (null literal, "*", unresolved
	 * references).
	 */
	public static TypeObject typeOf(final Expression expr) {
		// A missing sub-expression, as in a partly parsed file, gives an unknown type instead of
		// failing further down.
		if (expr == null)
			return null;
		// Comparisons and logical operators give bool whatever the types of their operands. The
		// tests below run in order and the first match wins, which matters where one kind of
		// expression extends another.
		if (expr instanceof ExpressionConstantBool || expr instanceof ExpressionNot || expr instanceof ExpressionAnd
				|| expr instanceof ExpressionOr || expr instanceof ExpressionEqual || expr instanceof ExpressionNEqual
				|| expr instanceof ExpressionGeq || expr instanceof ExpressionGreater || expr instanceof ExpressionLeq
				|| expr instanceof ExpressionLess)
			return basicType(expr, "bool");
		if (expr instanceof ExpressionConstantInt)
			return basicType(expr, "int");
		if (expr instanceof ExpressionConstantReal)
			return basicType(expr, "real");
		if (expr instanceof ExpressionConstantString)
			return basicType(expr, "string");
		if (expr instanceof ExpressionVariable) {
			final Variable variable = ((ExpressionVariable) expr).getVariable();
			// The declared type of the variable; a reference that did not resolve is still a proxy
			// and gives unknown.
			return variable == null || variable.eIsProxy() ? null : TypeUtilities.getTypeObject(variable.getType());
		}
		// An enum literal has its enum declaration as type, null when that reference did not
		// resolve.
		if (expr instanceof ExpressionEnumLiteral)
			return resolved(((ExpressionEnumLiteral) expr).getType());
		if (expr instanceof ExpressionRecord)
			return resolved(((ExpressionRecord) expr).getType());
		// A field access has the field's declared type, not the record's.
		if (expr instanceof ExpressionRecordAccess) {
			final RecordField field = ((ExpressionRecordAccess) expr).getField();
			return field == null || field.eIsProxy() ? null : TypeUtilities.getTypeObject(field.getType());
		}
		if (expr instanceof ExpressionMapRW) {
			final ExpressionMapRW mapRW = (ExpressionMapRW) expr;
			// The map expression's own type is needed in both cases, so it is inferred first.
			final TypeObject mapType = typeOf(mapRW.getMap());
			// m[k -> v] writes and gives the map; m[k] reads and gives the value type.
			if (mapRW.getValue() != null)
				return mapType;
			// The map type is either a named declaration such as lookup = map<string, int>, whose
			// constructor holds the key and value types, or an anonymous constructor; for a lookup
			// m, m["a"] gives int.
			final MapTypeConstructor map = mapType instanceof MapTypeDecl ? ((MapTypeDecl) mapType).getConstructor()
					: mapType instanceof MapTypeConstructor ? (MapTypeConstructor) mapType : null;
			return map == null ? null : TypeUtilities.getTypeObject(map.getValueType());
		}
		// Vector and map literals carry their type in their annotation: <triple>[1, 2, 3] gives
		// triple.
		if (expr instanceof ExpressionVector)
			return typeOf(((ExpressionVector) expr).getTypeAnnotation());
		if (expr instanceof ExpressionMap)
			return typeOf(((ExpressionMap) expr).getTypeAnnotation());
		if (expr instanceof TypeAnnotation)
			return TypeUtilities.getTypeObject(((TypeAnnotation) expr).getType());
		if (expr instanceof ExpressionFunctionCall)
			return typeOfCall((ExpressionFunctionCall) expr);
		// The middle branch decides, and the right one only when the middle's type is unknown: c ?
		// null : 1 gives int.
		if (expr instanceof ExpressionConditional)
			return firstKnown(((ExpressionConditional) expr).getMiddle(), ((ExpressionConditional) expr).getRight());
		// The left side decides unless its type is unknown, then the right side.
		if (expr instanceof ExpressionNullCoalescing)
			return firstKnown(((ExpressionNullCoalescing) expr).getLeft(), ((ExpressionNullCoalescing) expr).getRight());
		// Reached only by binary expressions no earlier test matched, such as arithmetic.
		if (expr instanceof ExpressionBinary) {
			// Arithmetic: int with real gives real, otherwise the type of the operands.
			final TypeObject left = typeOf(((ExpressionBinary) expr).getLeft());
			final TypeObject right = typeOf(((ExpressionBinary) expr).getRight());
			// Looked up in the resource set on each call; the same loaded declaration comes back,
			// so the identity comparisons below hold.
			final TypeObject real = basicType(expr, "real");
			// 2 * 1.5: left is int, right is real, and both pass subTypeOf against real, so real.
			// 2 + 3: neither operand is real, so the next line gives int. An unknown left with a
			// real right also gives real, as subTypeOf accepts null.
			if (real != null && (left == real || right == real) && TypeUtilities.subTypeOf(left, real)
					&& TypeUtilities.subTypeOf(right, real))
				return real;
			// Otherwise the left operand's type, or the right's when the left is unknown.
			return left != null ? left : right;
		}
		// A unary operator keeps the type of its operand.
		if (expr instanceof ExpressionUnary)
			return typeOf(((ExpressionUnary) expr).getSub());
		// Any other kind, such as the null literal or "*", has an unknown type.
		return null;
	}

	/**
	 * The type a parameter of this type takes for the given argument: a generic type parameter
	 * stands for the type of the argument, any other type for itself.
	 */
	public static Type inferActualType(final Type type, final Expression arg) {
		// A null type, a type that does not refer to a generic parameter, and a map constructor
		// are all returned unchanged.
		if (type == null || !(type.getType() instanceof GenericsTypeParam) || type instanceof MapTypeConstructor)
			return type;
		// The argument's inferred type may already be a Type and is then used as it is.
		final TypeObject argType = typeOf(arg);
		if (argType instanceof Type)
			return (Type) argType;
		if (argType instanceof TypeDecl) {
			// A declaration is wrapped in a new TypeReference that belongs to no resource, so a
			// parameter type always comes back as a Type.
			final TypeReference reference = TypesFactory.eINSTANCE.createTypeReference();
			reference.setType((TypeDecl) argType);
			return reference;
		}
		// An argument of unknown type leaves the actual type unknown.
		return null;
	}

	/**
	 * A call has the return type of its function; a generic return type is inferred from the first
	 * argument passed for a parameter of that type.
	 */
	private static TypeObject typeOfCall(final ExpressionFunctionCall call) {
		final FunctionDecl function = call.getFunction();
		// An unresolved function or one without a return type gives an unknown call type.
		if (function == null || function.eIsProxy() || function.getReturnType() == null)
			return null;
		final Type returnType = function.getReturnType();
		// A return type that is not generic is the call's type directly, as int for a function
		// declared to return int.
		if (!(returnType.getType() instanceof GenericsTypeParam))
			return TypeUtilities.getTypeObject(returnType);
		final List<Expression> args = call.getArgs();
		// Walks only the positions that have both a parameter and an argument; the first parameter
		// whose type refers to the same generic parameter object as the return type decides. In
		// the tests, coalesce(point { x = 1.0, y = 2.0 }, null) gives point.
		for (int i = 0; i < function.getParams().size() && i < args.size(); i++) {
			final Type paramType = function.getParams().get(i).getType();
			if (paramType != null && paramType.getType() == returnType.getType())
				return TypeUtilities.getTypeObject(inferActualType(paramType, args.get(i)));
		}
		// No parameter shares the return type's generic parameter, or too few arguments were given
		// for it.
		return null;
	}

	/**
	 * The second expression is inferred only when the first one's type is unknown.
	 */
	private static TypeObject firstKnown(final Expression first, final Expression second) {
		final TypeObject type = typeOf(first);
		return type != null ? type : typeOf(second);
	}

	private static TypeObject resolved(final TypeDecl decl) {
		// A declaration that did not resolve is reported as unknown instead of as a proxy.
		return decl == null || decl.eIsProxy() ? null : decl;
	}

	/**
	 * A basic type (bool, int, real, string) as declared in the BasicTypes library, loaded in the
	 * resource set of the context; null outside a resource set.
	 */
	private static TypeObject basicType(final EObject context, final String name) {
		// Detached elements, such as ones built in code and not yet added to a model, have no
		// resource set to load the library into.
		final Resource resource = context.eResource();
		if (resource == null || resource.getResourceSet() == null)
			return null;
		// With loading on demand, the library is loaded once per resource set; later calls get the
		// same resource and so the same declarations.
		final Resource types = resource.getResourceSet().getResource(BasicTypes.TYPES_URI, true);
		// An empty library, or one whose root is not a types model, gives no basic types.
		if (types == null || types.getContents().isEmpty() || !(types.getContents().get(0) instanceof TypesModel))
			return null;
		// A linear scan by name; the first declaration with that name wins, and an unknown name
		// gives null.
		for (final TypeDecl decl : ((TypesModel) types.getContents().get(0)).getTypes())
			if (name.equals(decl.getName()))
				return decl;
		return null;
	}
}
