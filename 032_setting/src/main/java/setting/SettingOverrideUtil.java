/*
 * Mutates a settings tree in place and returns the same object. `deduplicate` first writes each
 * declaration override into its target declaration, then `collapseDuplicates` walks the
 * containment tree from the root. In every many-valued containment whose element type has an
 * identity (`identityOf`), it folds later equal-identity elements into the first one. Folding goes
 * through `override`, which copies only the set, overridable features. It recurses into same-class
 * single containments and merges identified lists via `overrideMany`.
 */
package setting;

import expressions.Declaration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Applies the declaration overrides of parsed settings and merges contained
 * elements that share an identity, later ones overriding earlier ones.
 */
public final class SettingOverrideUtil {
    private SettingOverrideUtil() {}

    /**
     * Overrides are applied before collapsing, so an override aimed at a later duplicate
     * declaration still reaches the surviving one, because its now-set expression is copied over
     * during the merge.
     */
    public static Settings deduplicate(Settings settings) {
        applyDeclarationOverrides(settings);
        collapseDuplicates(settings);
        return settings;
    }

    private static void applyDeclarationOverrides(Settings settings) {
        // The loop iterates over a copy, and overrides whose target is null or an unresolved proxy
        // are skipped. Clearing the list afterwards means a second call applies nothing again.
        for (DeclarationOverride o : List.copyOf(settings.getDeclarationOverrides())) {
            Declaration target = o.getDeclaration();
            if (target != null && !target.eIsProxy()) {
                target.setExpression(o.getExpression());
            }
        }
        settings.getDeclarationOverrides().clear();
    }

    /**
     * Collapsing happens before recursing, so `eContents` no longer holds removed duplicates and
     * each surviving child is collapsed once.
     */
    private static void collapseDuplicates(EObject owner) {
        for (EReference containment : owner.eClass().getEAllContainments()) {
            if (containment.isMany() && owner.eIsSet(containment)) {
                Function<EObject, Object> identity = identityOf(containment);
                if (identity != null) {
                    collapseDuplicates(elementsOf(owner, containment), identity);
                }
            }
        }

        for (EObject child : owner.eContents()) {
            collapseDuplicates(child);
        }
    }

    private static void collapseDuplicates(EList<EObject> elements, Function<EObject, Object> identity) {
        // `firsts` keeps the first element seen per identity, and elements with a null identity
        // are never merged. Example: [A(name x), B(name y), C(name x)] merges C into A and gives
        // [A, B]; if C's class has features A's lacks, the list becomes [C, B].
        Map<Object, EObject> firsts = new LinkedHashMap<>();
        Iterator<EObject> it = elements.iterator();
        while (it.hasNext()) {
            EObject element = it.next();
            Object id = identity.apply(element);
            EObject first = id == null ? null : firsts.putIfAbsent(id, element);
            if (first != null) {
                // Later duplicates are merged into the first occurrence and dropped; one whose class
                // has features the first one lacks takes the first occurrence's place instead.
                it.remove();
                if (element.eClass().isSuperTypeOf(first.eClass())) {
                    override(first, element);
                } else {
                    // The iterator has already removed the later element, so the first one's index
                    // is unchanged.
                    elements.set(elements.indexOf(first), element);
                    firsts.put(id, element);
                }
            }
        }
    }

    /**
     * The override's class is the base's class or one of its supertypes, so the base has each of
     * the override's features.
     */
    private static void override(EObject base, EObject override) {
        // Merging an object into itself would clear then refill its own lists, so it returns
        // early.
        if (base == override) {
            return;
        }

        // Features the override leaves unset keep the base's value.
        for (EStructuralFeature feature : override.eClass().getEAllStructuralFeatures()) {
            if (isOverridable(feature) && override.eIsSet(feature)) {
                if (feature.isMany()) {
                    overrideMany(base, override, feature);
                } else {
                    overrideSingle(base, override, feature);
                }
            }
        }
    }

    private static boolean isOverridable(EStructuralFeature feature) {
        // Container references are excluded because setting one would move the base into another
        // owner; derived, volatile and transient features hold no data of their own.
        return feature.isChangeable()
                && !feature.isDerived()
                && !feature.isVolatile()
                && !feature.isTransient()
                && !(feature instanceof EReference reference && reference.isContainer());
    }

    private static void overrideSingle(EObject base, EObject override, EStructuralFeature feature) {
        Object value = override.eGet(feature);

        // A contained object of exactly the same class is merged recursively, so features set only
        // on the base's child survive. Otherwise `eSet` replaces it, and a contained value moves
        // out of the override.
        if (isContainment(feature) && base.eGet(feature) instanceof EObject current
                && value instanceof EObject replacement && current.eClass() == replacement.eClass()) {
            override(current, replacement);
            return;
        }

        base.eSet(feature, value);
    }

    private static void overrideMany(EObject base, EObject override, EStructuralFeature feature) {
        Function<EObject, Object> identity = identityOf(feature);
        if (identity == null) {
            // without an identity the overriding list replaces the whole list
            EList<Object> allValues = valuesOf(base, feature);
            // The copy is needed because adding contained objects to the base list removes them
            // from the override's list.
            List<Object> newValues = new ArrayList<>(valuesOf(override, feature));
            allValues.clear();
            allValues.addAll(newValues);
            return;
        }

        EList<EObject> target = elementsOf(base, feature);
        // Only the first base element per identity is matched, mirroring `collapseDuplicates`.
        Map<Object, EObject> byIdentity = new LinkedHashMap<>();
        for (EObject element : target) {
            Object id = identity.apply(element);
            if (id != null) {
                byIdentity.putIfAbsent(id, element);
            }
        }

        // This iterates a copy for the same reason: `target.add` moves a contained element out of
        // the override's list.
        for (EObject element : new ArrayList<>(elementsOf(override, feature))) {
            Object id = identity.apply(element);
            // Elements without an identity are always appended.
            EObject existing = id == null ? null : byIdentity.get(id);
            if (existing == null) {
                target.add(element);
                if (id != null) {
                    byIdentity.put(id, element);
                }
            } else if (isContainment(feature) && element.eClass().isSuperTypeOf(existing.eClass())) {
                override(existing, element);
            } else {
                // A referenced object is shared with the rest of the model, and an element whose
                // class has features the existing one lacks cannot be merged into it, so the
                // override's element takes the existing one's place in the list.
                target.set(target.indexOf(existing), element);
                byIdentity.put(id, element);
            }
        }
    }

    private static Function<EObject, Object> identityOf(EStructuralFeature feature) {
        if (!(feature instanceof EReference reference)) {
            return null;
        }

        // The identity is chosen in order: declared EKeys, then a single `key` of a map entry
        // type, then a stored, changeable, single-valued `name` attribute. Attributes and other
        // references yield null, meaning no merging.
        List<EAttribute> keys = reference.getEKeys();
        if (!keys.isEmpty()) {
            // With keys [id, version], two elements match only when both values are equal,
            // compared as lists.
            return element -> keys.stream().map(element::eGet).toList();
        }

        EClass type = reference.getEReferenceType();
        EStructuralFeature key = type.getEStructuralFeature("key");
        if (isMapEntry(type) && key != null && !key.isMany()) {
            return element -> element.eGet(key);
        }

        EStructuralFeature name = type.getEStructuralFeature("name");
        if (name instanceof EAttribute && !name.isMany() && name.isChangeable()
                && !name.isDerived() && !name.isVolatile()) {
            return element -> element.eGet(name);
        }

        return null;
    }

    private static boolean isMapEntry(EClass eClass) {
        // A map entry class is recognised by its instance class name being that of
        // `java.util.Map.Entry`.
        return Map.Entry.class.getName().equals(eClass.getInstanceClassName());
    }

    private static boolean isContainment(EStructuralFeature feature) {
        return feature instanceof EReference reference && reference.isContainment();
    }

    @SuppressWarnings("unchecked")
    private static EList<EObject> elementsOf(EObject owner, EStructuralFeature feature) {
        return (EList<EObject>) owner.eGet(feature);
    }

    @SuppressWarnings("unchecked")
    private static EList<Object> valuesOf(EObject owner, EStructuralFeature feature) {
        return (EList<Object>) owner.eGet(feature);
    }
}
