/*
 * An EMF model object for a timing analysis configuration. It holds two string attributes (name,
 * outputFolder), two plain references (dispatching, setting) that are resolved lazily from
 * proxies, and four containment references (settingOverride, analysis, export, options) whose
 * children have this object as their container. Every setter fires a notification when adapters
 * are listening. The containment setters also keep each child's container link in step through
 * eInverseRemove and eInverseAdd, and collect all resulting notifications into one chain that is
 * dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet methods route each feature
 * ID to the typed accessors, so generic EMF code and typed callers see and change the same fields.
 */
package org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl;

import dispatching.ActivityDispatching;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.AnalysisBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.ExportBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.OptionsBlock;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfig;
import org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.TimingAnalysisConfigPackage;

import setting.Settings;

/**
 * An implementation of the model object '<em><b>Timing Analysis Config</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getName <em>Name</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getDispatching <em>Dispatching</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getSetting <em>Setting</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getOutputFolder <em>Output Folder</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getSettingOverride <em>Setting Override</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getAnalysis <em>Analysis</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getExport <em>Export</em>}</li>
 *   <li>{@link org.eclipse.lsat.timinganalysisconfig.timingAnalysisConfig.impl.TimingAnalysisConfigImpl#getOptions <em>Options</em>}</li>
 * </ul>
 */
public class TimingAnalysisConfigImpl extends MinimalEObjectImpl.Container implements TimingAnalysisConfig {
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     *
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getDispatching() <em>Dispatching</em>}' reference.
     *
     * @see #getDispatching()
     */
    protected ActivityDispatching dispatching;

    /**
     * The cached value of the '{@link #getSetting() <em>Setting</em>}' reference.
     *
     * @see #getSetting()
     */
    protected Settings setting;

    /**
     * The default value of the '{@link #getOutputFolder() <em>Output Folder</em>}' attribute.
     *
     * @see #getOutputFolder()
     */
    protected static final String OUTPUT_FOLDER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getOutputFolder() <em>Output Folder</em>}' attribute.
     *
     * @see #getOutputFolder()
     */
    protected String outputFolder = OUTPUT_FOLDER_EDEFAULT;

    /**
     * The cached value of the '{@link #getSettingOverride() <em>Setting Override</em>}' containment reference.
     *
     * @see #getSettingOverride()
     */
    protected Settings settingOverride;

    /**
     * The cached value of the '{@link #getAnalysis() <em>Analysis</em>}' containment reference.
     *
     * @see #getAnalysis()
     */
    protected AnalysisBlock analysis;

    /**
     * The cached value of the '{@link #getExport() <em>Export</em>}' containment reference.
     *
     * @see #getExport()
     */
    protected ExportBlock export;

    /**
     * The cached value of the '{@link #getOptions() <em>Options</em>}' containment reference.
     *
     * @see #getOptions()
     */
    protected OptionsBlock options;

    /**
     * Does nothing beyond the superclass. Every feature starts as null, so eIsSet reports all
     * eight features as unset until a setter or the reflective API assigns them.
     */
    protected TimingAnalysisConfigImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // MinimalEObjectImpl falls back to this static class when no dynamic EClass has been set.
        // The TIMING_ANALYSIS_CONFIG__* feature IDs used in the switches below are numbered within
        // this class.
        return TimingAnalysisConfigPackage.Literals.TIMING_ANALYSIS_CONFIG;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String newName) {
        // The old value is captured before it is overwritten, so the SET notification carries both
        // values. There is no equality check, so assigning the same string again still notifies
        // listeners.
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__NAME,
                    oldName, name));
        }
    }

    @Override
    public ActivityDispatching getDispatching() {
        // Resolution happens only on this resolving getter. If the field holds a proxy,
        // eResolveProxy tries to load the real object, and the result replaces the field, so later
        // calls skip this work once resolution succeeds.
        if (dispatching != null && dispatching.eIsProxy()) {
            InternalEObject oldDispatching = (InternalEObject) dispatching;
            dispatching = (ActivityDispatching) eResolveProxy(oldDispatching);
            // If the proxy cannot be resolved, eResolveProxy hands back the same proxy. In that
            // case no RESOLVE notification is sent and the field still holds the proxy.
            if (dispatching != oldDispatching) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__DISPATCHING, oldDispatching, dispatching));
                }
            }
        }
        return dispatching;
    }

    /**
     * Returns the raw field without resolving it, so the result may be an unresolved proxy. eGet
     * uses it when the caller passes resolve=false, which avoids loading the referenced resource.
     */
    public ActivityDispatching basicGetDispatching() {
        return dispatching;
    }

    @Override
    public void setDispatching(ActivityDispatching newDispatching) {
        // The old value is read straight from the field, not through getDispatching, so a
        // still-unresolved proxy is reported as the old value as-is.
        ActivityDispatching oldDispatching = dispatching;
        dispatching = newDispatching;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__DISPATCHING, oldDispatching, dispatching));
        }
    }

    @Override
    public Settings getSetting() {
        // Follows the same lazy proxy resolution as getDispatching. A RESOLVE notification is sent
        // only when the resolved object differs from the proxy it replaced.
        if (setting != null && setting.eIsProxy()) {
            InternalEObject oldSetting = (InternalEObject) setting;
            setting = (Settings) eResolveProxy(oldSetting);
            if (setting != oldSetting) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING, oldSetting, setting));
                }
            }
        }
        return setting;
    }

    /**
     * The non-resolving counterpart of getSetting, used by eGet when resolve is false.
     */
    public Settings basicGetSetting() {
        return setting;
    }

    @Override
    public void setSetting(Settings newSetting) {
        // This is a plain reference, so the old Settings object keeps its own container. Only this
        // field and the SET notification change here.
        Settings oldSetting = setting;
        setting = newSetting;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING, oldSetting, setting));
        }
    }

    @Override
    public String getOutputFolder() {
        return outputFolder;
    }

    @Override
    public void setOutputFolder(String newOutputFolder) {
        // Follows the same capture-then-notify order as setName. Null is accepted and is also the
        // default value.
        String oldOutputFolder = outputFolder;
        outputFolder = newOutputFolder;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER, oldOutputFolder, outputFolder));
        }
    }

    @Override
    public Settings getSettingOverride() {
        // No proxy resolution happens here, because a contained child is loaded together with its
        // container.
        return settingOverride;
    }

    /**
     * Only swaps the field and records a SET notification. It does not touch the child's container
     * pointer, so callers must handle the inverse side themselves, as setSettingOverride and
     * eInverseRemove do. When msgs is null, the new notification itself becomes the chain. The
     * chain is returned undispatched, and the caller must dispatch it.
     */
    public NotificationChain basicSetSettingOverride(Settings newSettingOverride, NotificationChain msgs) {
        Settings oldSettingOverride = settingOverride;
        settingOverride = newSettingOverride;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE, oldSettingOverride,
                    newSettingOverride);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setSettingOverride(Settings newSettingOverride) {
        // References are compared by identity. Only a different object triggers detaching the old
        // child and attaching the new one.
        if (newSettingOverride != settingOverride) {
            NotificationChain msgs = null;
            if (settingOverride != null) {
                // EOPPOSITE_FEATURE_BASE minus the feature ID tells the child that it was held
                // through this containment feature, which has no explicit opposite. The old
                // child's container link is cleared, and its notifications join msgs.
                msgs = ((InternalEObject) settingOverride).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE,
                        null, msgs);
            }
            if (newSettingOverride != null) {
                // The new child's container becomes this object. If the child already sat in
                // another container, EMF removes it from there first, so one Settings object is
                // never contained twice.
                msgs = ((InternalEObject) newSettingOverride).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE,
                        null, msgs);
            }
            // The field is updated last, so its SET notification is queued after the children's
            // notifications in the same chain.
            msgs = basicSetSettingOverride(newSettingOverride, msgs);
            // The chain is dispatched once, after both the children and the field are consistent,
            // so listeners never see a half-moved child.
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Assigning the same object still fires a SET notification with equal old and new
            // values, and no container links change.
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE, newSettingOverride,
                    newSettingOverride));
        }
    }

    @Override
    public AnalysisBlock getAnalysis() {
        return analysis;
    }

    /**
     * Works like basicSetSettingOverride. The field changes, and the notification is either
     * returned as the chain or appended to the caller's chain.
     */
    public NotificationChain basicSetAnalysis(AnalysisBlock newAnalysis, NotificationChain msgs) {
        AnalysisBlock oldAnalysis = analysis;
        analysis = newAnalysis;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS, oldAnalysis, newAnalysis);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setAnalysis(AnalysisBlock newAnalysis) {
        // Example of moving a block x that currently sits in config A's analysis into config B:
        // B.analysis is null, so nothing is removed. x.eInverseAdd then detaches x from A, which
        // calls A.eInverseRemove with the ANALYSIS ID and clears A's field. Finally B's field is
        // set, and the combined chain is dispatched once.
        if (newAnalysis != analysis) {
            NotificationChain msgs = null;
            if (analysis != null) {
                msgs = ((InternalEObject) analysis).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS, null, msgs);
            }
            if (newAnalysis != null) {
                msgs = ((InternalEObject) newAnalysis).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS, null, msgs);
            }
            // Skipping this call would leave the child pointing at this container while the field
            // still held the old value.
            msgs = basicSetAnalysis(newAnalysis, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS, newAnalysis, newAnalysis));
        }
    }

    @Override
    public ExportBlock getExport() {
        return export;
    }

    /**
     * The export counterpart of basicSetAnalysis. It leaves container bookkeeping to its callers.
     */
    public NotificationChain basicSetExport(ExportBlock newExport, NotificationChain msgs) {
        ExportBlock oldExport = export;
        export = newExport;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT, oldExport, newExport);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setExport(ExportBlock newExport) {
        // Detaches the current export, attaches the new one and then updates the field. The
        // notifications are gathered and dispatched together, as in setAnalysis.
        if (newExport != export) {
            NotificationChain msgs = null;
            if (export != null) {
                msgs = ((InternalEObject) export).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT, null, msgs);
            }
            if (newExport != null) {
                msgs = ((InternalEObject) newExport).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT, null, msgs);
            }
            // Passing the accumulated chain in lets the field's notification join the ones
            // produced by the inverse calls.
            msgs = basicSetExport(newExport, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT, newExport, newExport));
        }
    }

    @Override
    public OptionsBlock getOptions() {
        return options;
    }

    /**
     * The options counterpart of basicSetExport. It only swaps the field and queues a
     * notification.
     */
    public NotificationChain basicSetOptions(OptionsBlock newOptions, NotificationChain msgs) {
        OptionsBlock oldOptions = options;
        options = newOptions;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS, oldOptions, newOptions);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setOptions(OptionsBlock newOptions) {
        // Setting null detaches the current options block and leaves the field empty. Setting the
        // same block only re-notifies.
        if (newOptions != options) {
            NotificationChain msgs = null;
            if (options != null) {
                msgs = ((InternalEObject) options).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS, null, msgs);
            }
            if (newOptions != null) {
                msgs = ((InternalEObject) newOptions).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS, null, msgs);
            }
            // The field is assigned after the inverse calls, in the same order as the other
            // containment setters.
            msgs = basicSetOptions(newOptions, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS, newOptions, newOptions));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // A child calls this when it is being removed from this container, for example when it is
        // added to another container. The feature ID arrives as the plain feature number. Only the
        // field is cleared here, because the child updates its own side.
        switch (featureID) {
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE:
                return basicSetSettingOverride(null, msgs);
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS:
                return basicSetAnalysis(null, msgs);
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT:
                return basicSetExport(null, msgs);
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS:
                return basicSetOptions(null, msgs);
        }
        // The plain references dispatching and setting have no inverse, so their IDs and any
        // unknown ID are handed to the superclass.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Values are looked up by feature ID, which lets generic EMF code such as serialisation or
        // editors read features without the typed interface. The coreType flag does not change the
        // result for any of these eight features.
        switch (featureID) {
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__NAME:
                return getName();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__DISPATCHING:
                // Resolve=true goes through the resolving getter and may load the referenced
                // resource. Resolve=false returns whatever the field holds, including an
                // unresolved proxy.
                if (resolve) {
                    return getDispatching();
                }
                return basicGetDispatching();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING:
                if (resolve) {
                    return getSetting();
                }
                return basicGetSetting();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER:
                return getOutputFolder();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE:
                return getSettingOverride();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS:
                return getAnalysis();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT:
                return getExport();
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS:
                return getOptions();
        }
        // Any feature ID not listed here is left to the superclass.
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Every branch goes through the typed setter, so notifications and containment bookkeeping
        // behave exactly as in direct calls. A value of the wrong type fails with a
        // ClassCastException from the cast.
        switch (featureID) {
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__NAME:
                setName((String) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__DISPATCHING:
                setDispatching((ActivityDispatching) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING:
                setSetting((Settings) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER:
                setOutputFolder((String) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE:
                // This containment assignment also detaches any old child and reparents the new
                // one, as setSettingOverride does.
                setSettingOverride((Settings) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS:
                setAnalysis((AnalysisBlock) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT:
                setExport((ExportBlock) newValue);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS:
                setOptions((OptionsBlock) newValue);
                return;
        }
        // Feature IDs this class does not handle are passed to the superclass.
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting writes each feature's default through its setter. Both string defaults are
        // null, and all references reset to null, so unsetting a containment feature also releases
        // its child.
        switch (featureID) {
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__NAME:
                setName(NAME_EDEFAULT);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__DISPATCHING:
                setDispatching((ActivityDispatching) null);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING:
                setSetting((Settings) null);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER:
                setOutputFolder(OUTPUT_FOLDER_EDEFAULT);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE:
                // Going through the setter clears the removed child's container link as well as
                // the field.
                setSettingOverride((Settings) null);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS:
                setAnalysis((AnalysisBlock) null);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT:
                setExport((ExportBlock) null);
                return;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS:
                setOptions((OptionsBlock) null);
                return;
        }
        // Unknown feature IDs fall through to the superclass.
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__NAME:
                // Because NAME_EDEFAULT is null, the first branch applies, and this is true
                // exactly when name is non-null. For example, name "x" reports set, while a
                // never-assigned name reports unset.
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__DISPATCHING:
                // A reference counts as set whenever the field is non-null. No proxy resolution
                // happens, so an unresolved proxy also counts as set.
                return dispatching != null;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING:
                return setting != null;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OUTPUT_FOLDER:
                // Follows the same null-aware default comparison as name. With a null default, any
                // non-null folder string counts as set.
                return OUTPUT_FOLDER_EDEFAULT == null ? outputFolder != null
                        : !OUTPUT_FOLDER_EDEFAULT.equals(outputFolder);
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__SETTING_OVERRIDE:
                return settingOverride != null;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__ANALYSIS:
                return analysis != null;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__EXPORT:
                return export != null;
            case TimingAnalysisConfigPackage.TIMING_ANALYSIS_CONFIG__OPTIONS:
                return options != null;
        }
        // Feature IDs not handled here are answered by the superclass.
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // For a proxy, only the superclass text is returned, and the attribute values are left
        // out.
        if (eIsProxy())
            return super.toString();

        // Only the two string attributes are appended, with null printed as "null", giving for
        // example "... (name: demo, outputFolder: null)". References and contained blocks are
        // never included.
        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", outputFolder: ");
        result.append(outputFolder);
        result.append(')');
        return result.toString();
    }

} //TimingAnalysisConfigImpl
