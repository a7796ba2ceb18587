package nl.zenderix.xtext.common.lang.base;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Annotatable</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.Annotatable#getAnnotations <em>Annotations</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotatable()
 * @model
 * @generated
 */
public interface Annotatable extends EObject {

    /**
     * Returns the value of the '<em><b>Annotations</b></em>' containment reference list.
     * The list contents are of type {@link nl.zenderix.xtext.common.lang.base.Annotation}.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Annotations</em>' containment reference list isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Annotations</em>' containment reference list.
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getAnnotatable_Annotations()
     * @model containment="true"
     * @generated
     */
    EList<Annotation> getAnnotations();

} // Annotatable
