package nl.zenderix.xtext.common.lang.base;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Param</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.AnnotationParam#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationParam()
 * @model
 * @generated
 */
public interface AnnotationParam extends NamedElement {

    /**
     * Returns the value of the '<em><b>Value</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Value</em>' containment reference isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Value</em>' containment reference.
     * @see #setValue(AnnotationValue)
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationParam_Value()
     * @model containment="true"
     * @generated
     */
    AnnotationValue getValue();

    /**
     * Sets the value of the '{@link nl.zenderix.xtext.common.lang.base.AnnotationParam#getValue <em>Value</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Value</em>' containment reference.
     * @see #getValue()
     * @generated
     */
    void setValue(AnnotationValue value);

} // AnnotationParam
