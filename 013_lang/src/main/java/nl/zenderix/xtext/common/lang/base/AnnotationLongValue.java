package nl.zenderix.xtext.common.lang.base;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Long Value</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.AnnotationLongValue#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationLongValue()
 * @model
 * @generated
 */
public interface AnnotationLongValue extends AnnotationValue {

    /**
     * Returns the value of the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Value</em>' attribute isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Value</em>' attribute.
     * @see #setValue(long)
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotationLongValue_Value()
     * @model
     * @generated
     */
    long getValue();

    /**
     * Sets the value of the '{@link nl.zenderix.xtext.common.lang.base.AnnotationLongValue#getValue <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Value</em>' attribute.
     * @see #getValue()
     * @generated
     */
    void setValue(long value);

} // AnnotationLongValue
