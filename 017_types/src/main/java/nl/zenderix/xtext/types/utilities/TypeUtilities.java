package nl.zenderix.xtext.types.utilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import nl.zenderix.xtext.types.types.Dimension;
import nl.zenderix.xtext.types.types.GenericsTypeParam;
import nl.zenderix.xtext.types.types.MapTypeConstructor;
import nl.zenderix.xtext.types.types.MapTypeDecl;
import nl.zenderix.xtext.types.types.RecordField;
import nl.zenderix.xtext.types.types.RecordTypeDecl;
import nl.zenderix.xtext.types.types.SimpleTypeDecl;
import nl.zenderix.xtext.types.types.Type;
import nl.zenderix.xtext.types.types.TypeObject;
import nl.zenderix.xtext.types.types.VectorTypeConstructor;
import nl.zenderix.xtext.types.types.VectorTypeDecl;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Type helpers: the type object a type stands for, record fields with inheritance, vector element
 * types and the subtype relation.
 */
public final class TypeUtilities {

	private TypeUtilities() {
	}

	/**
	 * The fields of a record, those of its parents first; a cycle in the extends chain ends the walk.
	 */
	public static List<RecordField> getAllFields(final RecordTypeDecl record) {
		final List<RecordTypeDecl> chain = new ArrayList<>();
		final Set<RecordTypeDecl> seen = new HashSet<>();
		for (RecordTypeDecl r = record; r != null && seen.add(r); r = r.getParent())
			chain.add(0, r);
		final List<RecordField> fields = new ArrayList<>();
		for (final RecordTypeDecl r : chain)
			fields.addAll(r.getFields());
		return fields;
	}

	/**
	 * The type object a type stands for: the declaration a reference names (also for a vector
	 * without dimensions), or the vector or map constructor itself.
	 */
	public static TypeObject getTypeObject(final Type type) {
		if (type == null)
			return null;
		if (type instanceof VectorTypeConstructor && !((VectorTypeConstructor) type).getDimensions().isEmpty())
			return (VectorTypeConstructor) type;
		if (type instanceof MapTypeConstructor)
			return (MapTypeConstructor) type;
		return type.getType();
	}

	/**
	 * The type of the elements of a vector: one dimension less, down to the declared element type;
	 * null for anything that is not a vector.
	 */
	public static TypeObject getElementType(final TypeObject vector) {
		final VectorTypeConstructor constructor = asVector(vector);
		if (constructor == null || constructor.getDimensions().isEmpty())
			return null;
		if (constructor.getDimensions().size() == 1)
			return constructor.getType();
		final VectorTypeConstructor element = EcoreUtil.copy(constructor);
		element.getDimensions().remove(0);
		return element;
	}

	/**
	 * True when a value of type sub may be used where type sup is expected: the same type, a
	 * simple type based (indirectly) on it, a record extending it, a vector of the same shape with
	 * element subtypes, or a map with the same key and a value subtype. An unknown (null) type on
	 * either side and a generic type parameter as sup accept anything.
	 */
	public static boolean subTypeOf(final TypeObject sub, final TypeObject sup) {
		if (sub == null || sup == null || sup instanceof GenericsTypeParam)
			return true;
		if (sub == sup)
			return true;
		if (sub instanceof SimpleTypeDecl) {
			final Set<SimpleTypeDecl> seen = new HashSet<>();
			for (SimpleTypeDecl s = (SimpleTypeDecl) sub; s != null && seen.add(s); s = s.getBase())
				if (s == sup)
					return true;
			return false;
		}
		if (sub instanceof RecordTypeDecl)
			return getAllParents((RecordTypeDecl) sub).contains(sup);
		final VectorTypeConstructor subVector = asVector(sub);
		final VectorTypeConstructor supVector = asVector(sup);
		if (subVector != null && supVector != null) {
			final List<Dimension> subDims = subVector.getDimensions();
			final List<Dimension> supDims = supVector.getDimensions();
			if (subDims.size() != supDims.size())
				return false;
			for (int i = 0; i < subDims.size(); i++)
				if (subDims.get(i).getSize() != supDims.get(i).getSize())
					return false;
			return subTypeOf(subVector.getType(), supVector.getType());
		}
		final MapTypeConstructor subMap = asMap(sub);
		final MapTypeConstructor supMap = asMap(sup);
		if (subMap != null && supMap != null)
			return Objects.equals(subMap.getType(), supMap.getType())
					&& subTypeOf(getTypeObject(subMap.getValueType()), getTypeObject(supMap.getValueType()));
		return false;
	}

	private static Set<RecordTypeDecl> getAllParents(final RecordTypeDecl record) {
		final Set<RecordTypeDecl> seen = new HashSet<>();
		for (RecordTypeDecl r = record; r != null && seen.add(r); r = r.getParent())
			;
		return seen;
	}

	private static VectorTypeConstructor asVector(final TypeObject type) {
		if (type instanceof VectorTypeDecl)
			return ((VectorTypeDecl) type).getConstructor();
		return type instanceof VectorTypeConstructor ? (VectorTypeConstructor) type : null;
	}

	private static MapTypeConstructor asMap(final TypeObject type) {
		if (type instanceof MapTypeDecl)
			return ((MapTypeDecl) type).getConstructor();
		return type instanceof MapTypeConstructor ? (MapTypeConstructor) type : null;
	}
}
