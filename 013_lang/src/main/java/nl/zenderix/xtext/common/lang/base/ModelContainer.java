package nl.zenderix.xtext.common.lang.base;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Model Container</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.ModelContainer#getImports <em>Imports</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getModelContainer()
 * @model
 * @generated
 */
public interface ModelContainer extends EObject {

    /**
     * Returns the value of the '<em><b>Imports</b></em>' containment reference list.
     * The list contents are of type {@link nl.zenderix.xtext.common.lang.base.Import}.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Imports</em>' containment reference list isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Imports</em>' containment reference list.
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getModelContainer_Imports()
     * @model containment="true"
     * @generated
     */
    EList<Import> getImports();

} // ModelContainer
