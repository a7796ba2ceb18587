package org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.util;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs;

/**
 * The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage
 * @generated
 */
public class TimingAnalysisConfigAdapterFactory extends AdapterFactoryImpl {
	/**
   * The cached model package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static TimingAnalysisConfigPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public TimingAnalysisConfigAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = TimingAnalysisConfigPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  @Override
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
        return true;
      }
      return false;
    }
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected TimingAnalysisConfigSwitch<Adapter> modelSwitch =
    new TimingAnalysisConfigSwitch<Adapter>() {
      @Override
      public Adapter caseTimingAnalysisConfigs(TimingAnalysisConfigs object) {
        return createTimingAnalysisConfigsAdapter();
      }
      @Override
      public Adapter caseTimingAnalysisConfig(TimingAnalysisConfig object) {
        return createTimingAnalysisConfigAdapter();
      }
      @Override
      public Adapter caseAnalysisBlock(AnalysisBlock object) {
        return createAnalysisBlockAdapter();
      }
      @Override
      public Adapter caseExportBlock(ExportBlock object) {
        return createExportBlockAdapter();
      }
      @Override
      public Adapter caseOptionsBlock(OptionsBlock object) {
        return createOptionsBlockAdapter();
      }
      @Override
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  @Override
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs <em>Configs</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigs
   * @generated
   */
  public Adapter createTimingAnalysisConfigsAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig <em>Timinganalysisconfig</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig
   * @generated
   */
  public Adapter createTimingAnalysisConfigAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock <em>Analysis Block</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock
   * @generated
   */
  public Adapter createAnalysisBlockAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock <em>Export Block</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock
   * @generated
   */
  public Adapter createExportBlockAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock <em>Options Block</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock
   * @generated
   */
  public Adapter createOptionsBlockAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

} //TimingAnalysisConfigAdapterFactory
