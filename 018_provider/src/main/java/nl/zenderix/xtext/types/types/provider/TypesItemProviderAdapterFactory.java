package nl.zenderix.xtext.types.types.provider;

import java.util.ArrayList;
import java.util.Collection;

import nl.zenderix.xtext.types.types.util.TypesAdapterFactory;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers.
 * The adapters also support Eclipse property sheets.
 * Note that most of the adapters are shared among multiple instances.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class TypesItemProviderAdapterFactory extends TypesAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
    /**
     * This keeps track of the root adapter factory that delegates to this adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ComposedAdapterFactory parentAdapterFactory;

    /**
     * This is used to implement {@link org.eclipse.emf.edit.provider.IChangeNotifier}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected IChangeNotifier changeNotifier = new ChangeNotifier();

    /**
     * This keeps track of all the supported types checked by {@link #isFactoryForType isFactoryForType}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected Collection<Object> supportedTypes = new ArrayList<Object>();

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.TypeDecl} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TypeDeclItemProvider typeDeclItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.NameSpace} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected NameSpaceItemProvider nameSpaceItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.SimpleTypeDecl} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected SimpleTypeDeclItemProvider simpleTypeDeclItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.EnumTypeDecl} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EnumTypeDeclItemProvider enumTypeDeclItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.EnumElement} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EnumElementItemProvider enumElementItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.RecordTypeDecl} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected RecordTypeDeclItemProvider recordTypeDeclItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.RecordField} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected RecordFieldItemProvider recordFieldItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.VectorTypeDecl} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected VectorTypeDeclItemProvider vectorTypeDeclItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.MapTypeDecl} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected MapTypeDeclItemProvider mapTypeDeclItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.GenericsTypeParam} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected GenericsTypeParamItemProvider genericsTypeParamItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.Type} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TypeItemProvider typeItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.MapTypeConstructor} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected MapTypeConstructorItemProvider mapTypeConstructorItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.VectorTypeConstructor} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected VectorTypeConstructorItemProvider vectorTypeConstructorItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.TypeReference} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TypeReferenceItemProvider typeReferenceItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.Dimension} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DimensionItemProvider dimensionItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.TypeObject} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TypeObjectItemProvider typeObjectItemProvider;

    /**
     * This keeps track of the one adapter used for all {@link nl.zenderix.xtext.types.types.TypesModel} instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TypesModelItemProvider typesModelItemProvider;

    /**
     * This constructs an instance.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public TypesItemProviderAdapterFactory() {
        supportedTypes.add(IEditingDomainItemProvider.class);
        supportedTypes.add(IStructuredItemContentProvider.class);
        supportedTypes.add(ITreeItemContentProvider.class);
        supportedTypes.add(IItemLabelProvider.class);
        supportedTypes.add(IItemPropertySource.class);
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.TypeDecl}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createTypeDeclAdapter() {
        if (typeDeclItemProvider == null) {
            typeDeclItemProvider = new TypeDeclItemProvider(this);
        }

        return typeDeclItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.NameSpace}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createNameSpaceAdapter() {
        if (nameSpaceItemProvider == null) {
            nameSpaceItemProvider = new NameSpaceItemProvider(this);
        }

        return nameSpaceItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.SimpleTypeDecl}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createSimpleTypeDeclAdapter() {
        if (simpleTypeDeclItemProvider == null) {
            simpleTypeDeclItemProvider = new SimpleTypeDeclItemProvider(this);
        }

        return simpleTypeDeclItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.EnumTypeDecl}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createEnumTypeDeclAdapter() {
        if (enumTypeDeclItemProvider == null) {
            enumTypeDeclItemProvider = new EnumTypeDeclItemProvider(this);
        }

        return enumTypeDeclItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.EnumElement}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createEnumElementAdapter() {
        if (enumElementItemProvider == null) {
            enumElementItemProvider = new EnumElementItemProvider(this);
        }

        return enumElementItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.RecordTypeDecl}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createRecordTypeDeclAdapter() {
        if (recordTypeDeclItemProvider == null) {
            recordTypeDeclItemProvider = new RecordTypeDeclItemProvider(this);
        }

        return recordTypeDeclItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.RecordField}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createRecordFieldAdapter() {
        if (recordFieldItemProvider == null) {
            recordFieldItemProvider = new RecordFieldItemProvider(this);
        }

        return recordFieldItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.VectorTypeDecl}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createVectorTypeDeclAdapter() {
        if (vectorTypeDeclItemProvider == null) {
            vectorTypeDeclItemProvider = new VectorTypeDeclItemProvider(this);
        }

        return vectorTypeDeclItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.MapTypeDecl}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createMapTypeDeclAdapter() {
        if (mapTypeDeclItemProvider == null) {
            mapTypeDeclItemProvider = new MapTypeDeclItemProvider(this);
        }

        return mapTypeDeclItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.GenericsTypeParam}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createGenericsTypeParamAdapter() {
        if (genericsTypeParamItemProvider == null) {
            genericsTypeParamItemProvider = new GenericsTypeParamItemProvider(this);
        }

        return genericsTypeParamItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.Type}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createTypeAdapter() {
        if (typeItemProvider == null) {
            typeItemProvider = new TypeItemProvider(this);
        }

        return typeItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.MapTypeConstructor}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createMapTypeConstructorAdapter() {
        if (mapTypeConstructorItemProvider == null) {
            mapTypeConstructorItemProvider = new MapTypeConstructorItemProvider(this);
        }

        return mapTypeConstructorItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.VectorTypeConstructor}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createVectorTypeConstructorAdapter() {
        if (vectorTypeConstructorItemProvider == null) {
            vectorTypeConstructorItemProvider = new VectorTypeConstructorItemProvider(this);
        }

        return vectorTypeConstructorItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.TypeReference}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createTypeReferenceAdapter() {
        if (typeReferenceItemProvider == null) {
            typeReferenceItemProvider = new TypeReferenceItemProvider(this);
        }

        return typeReferenceItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.Dimension}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createDimensionAdapter() {
        if (dimensionItemProvider == null) {
            dimensionItemProvider = new DimensionItemProvider(this);
        }

        return dimensionItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.TypeObject}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createTypeObjectAdapter() {
        if (typeObjectItemProvider == null) {
            typeObjectItemProvider = new TypeObjectItemProvider(this);
        }

        return typeObjectItemProvider;
    }

    /**
     * This returns the adapter used to provide an item provider for instances of {@link nl.zenderix.xtext.types.types.TypesModel}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Adapter createTypesModelAdapter() {
        if (typesModelItemProvider == null) {
            typesModelItemProvider = new TypesModelItemProvider(this);
        }

        return typesModelItemProvider;
    }

    /**
     * This returns the root adapter factory that contains this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ComposeableAdapterFactory getRootAdapterFactory() {
        return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
    }

    /**
     * This sets the composed adapter factory that contains this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
        this.parentAdapterFactory = parentAdapterFactory;
    }

    @Override
    public boolean isFactoryForType(Object type) {
        if (supportedTypes.contains(type) || super.isFactoryForType(type)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * This uses the factory itself as the key for the adapter.
     */
    @Override
    public Adapter adapt(Notifier notifier, Object type) {
        return super.adapt(notifier, this);
    }

    /**
     * This returns the adapter if this factory supports the type and, when the type is a class, the adapter is an instance of it; otherwise it returns null.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object adapt(Object object, Object type) {
        if (isFactoryForType(type)) {
            Object adapter = super.adapt(object, type);
            if (!(type instanceof Class<?>) || ((Class<?>)type).isInstance(adapter)) {
                return adapter;
            }
        }

        return null;
    }

    @Override
    public void addListener(INotifyChangedListener notifyChangedListener) {
        changeNotifier.addListener(notifyChangedListener);
    }

    @Override
    public void removeListener(INotifyChangedListener notifyChangedListener) {
        changeNotifier.removeListener(notifyChangedListener);
    }

    @Override
    public void fireNotifyChanged(Notification notification) {
        changeNotifier.fireNotifyChanged(notification);

        if (parentAdapterFactory != null) {
            parentAdapterFactory.fireNotifyChanged(notification);
        }
    }

    /**
     * This disposes all of the item providers created by this factory. 
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void dispose() {
        if (typeDeclItemProvider != null) typeDeclItemProvider.dispose();
        if (nameSpaceItemProvider != null) nameSpaceItemProvider.dispose();
        if (simpleTypeDeclItemProvider != null) simpleTypeDeclItemProvider.dispose();
        if (enumTypeDeclItemProvider != null) enumTypeDeclItemProvider.dispose();
        if (enumElementItemProvider != null) enumElementItemProvider.dispose();
        if (recordTypeDeclItemProvider != null) recordTypeDeclItemProvider.dispose();
        if (recordFieldItemProvider != null) recordFieldItemProvider.dispose();
        if (vectorTypeDeclItemProvider != null) vectorTypeDeclItemProvider.dispose();
        if (mapTypeDeclItemProvider != null) mapTypeDeclItemProvider.dispose();
        if (genericsTypeParamItemProvider != null) genericsTypeParamItemProvider.dispose();
        if (typeItemProvider != null) typeItemProvider.dispose();
        if (mapTypeConstructorItemProvider != null) mapTypeConstructorItemProvider.dispose();
        if (vectorTypeConstructorItemProvider != null) vectorTypeConstructorItemProvider.dispose();
        if (typeReferenceItemProvider != null) typeReferenceItemProvider.dispose();
        if (dimensionItemProvider != null) dimensionItemProvider.dispose();
        if (typeObjectItemProvider != null) typeObjectItemProvider.dispose();
        if (typesModelItemProvider != null) typesModelItemProvider.dispose();
    }

}
