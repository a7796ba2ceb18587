package nl.zenderix.xtext.common.lang.base;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Base Model</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link nl.zenderix.xtext.common.lang.base.BaseModel#getTable <em>Table</em>}</li>
 * </ul>
 * </p>
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getBaseModel()
 * @model
 * @generated
 */
public interface BaseModel extends ModelContainer {

    /**
     * Returns the value of the '<em><b>Table</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <p>If the meaning of the '<em>Table</em>' containment reference isn't clear,
     * there really should be more of a description here...</p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Table</em>' containment reference.
     * @see #setTable(BaseTable)
     * @see nl.zenderix.xtext.common.lang.base.BasePackage#getBaseModel_Table()
     * @model containment="true"
     * @generated
     */
    BaseTable getTable();

    /**
     * Sets the value of the '{@link nl.zenderix.xtext.common.lang.base.BaseModel#getTable <em>Table</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Table</em>' containment reference.
     * @see #getTable()
     * @generated
     */
    void setTable(BaseTable value);

} // BaseModel
