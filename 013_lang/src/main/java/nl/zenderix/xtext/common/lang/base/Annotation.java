package nl.zenderix.xtext.common.lang.base;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Annotation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.Annotation#getParams <em>Params</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotation()
 * @model
 * @generated
 */
public interface Annotation extends NamedElement {

    /**
     * Returns the value of the '<em><b>Params</b></em>' containment reference list.
     * The list contents are of type {@link nl.zenderix.xtext.common.lang.base.AnnotationParam}.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Params</em>' containment reference list isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Params</em>' containment reference list.
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotation_Params()
     * @model containment="true"
     * @generated
     */
    EList<AnnotationParam> getParams();

} // Annotation
