package nl.zenderix.xtext.common.lang.base;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Boolean Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue#isValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationBooleanValue()
 * @model
 * @generated
 */
public interface AnnotationBooleanValue extends AnnotationValue {

    /**
     * Returns the value of the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Value</em>' attribute isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Value</em>' attribute.
     * @see #setValue(boolean)
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationBooleanValue_Value()
     * @model unique="false"
     * @generated
     */
    boolean isValue();

    /**
     * Sets the value of the '{@link nl.zenderix.xtext.common.lang.base.AnnotationBooleanValue#isValue <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Value</em>' attribute.
     * @see #isValue()
     * @generated
     */
    void setValue(boolean value);

} // AnnotationBooleanValue
