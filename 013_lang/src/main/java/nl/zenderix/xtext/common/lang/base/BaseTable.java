package nl.zenderix.xtext.common.lang.base;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Base Table</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see nl.zenderix.xtext.common.lang.base.BasePackage#getBaseTable()
 * @model
 * @generated
 */
public interface BaseTable extends Annotatable, Table {
} // BaseTable
