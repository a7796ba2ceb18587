package nl.zenderix.xtext.common.lang.base;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Import</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.Import#getImportURI <em>Import URI</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getImport()
 * @model
 * @generated
 */
public interface Import extends EObject {

    /**
     * Returns the value of the '<em><b>Import URI</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Import URI</em>' attribute isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Import URI</em>' attribute.
     * @see #setImportURI(String)
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getImport_ImportURI()
     * @model unique="false"
     * @generated
     */
    String getImportURI();

    /**
     * Sets the value of the '{@link nl.zenderix.xtext.common.lang.base.Import#getImportURI <em>Import URI</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Import URI</em>' attribute.
     * @see #getImportURI()
     * @generated
     */
    void setImportURI(String value);

} // Import
