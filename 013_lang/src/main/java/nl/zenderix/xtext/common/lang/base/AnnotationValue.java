package nl.zenderix.xtext.common.lang.base;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationValue()
 * @model
 * @generated
 */
public interface AnnotationValue extends EObject {
} // AnnotationValue
