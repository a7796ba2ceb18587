package de.syvalio.types.wufi1d;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the de.syvalio.types.wufi1d package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * All element names here use the empty namespace URI, so the bound elements are written and
     * read unqualified.
     */
    private static final QName _ItemsTypeItem_QNAME = new QName("", "Item");
    private static final QName _WUFI1D_QNAME = new QName("", "WUFI1D");
    private static final QName _ProfilesCurvesTypeCurve_QNAME = new QName("", "Curve");
    private static final QName _MonitorPositionsTypeMonitorPosition_QNAME = new QName("", "MonitorPosition");
    private static final QName _ColumnType = new QName("", "MonitorPosition");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: de.syvalio.types.wufi1d
     * 
     */
    public ObjectFactory() {
    }
    
    /**
     * The type parameters are not tied to any argument, so the caller's assignment target decides
     * them; no check happens at run time.
     */
    public <SC extends ScalarType, MT extends MaterialType<SC>, LT extends LayerType<SC, MT>> ComponentType<SC, MT, LT> createComponentType() {
        return new ComponentType<SC, MT, LT>();
    }
    /**
     * Returns a CaseType typed as its DefaultCaseType view with every type parameter bound to the
     * plain ScalarType, MaterialType, LayerType and ComponentType forms.
     */
    public DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>> createCaseType() {
        return new CaseType();
    }
    public ControlParamsType createControlParamsType() {
        return new ControlParamsType();
    }

    public DataType createDataType() {
        return new DataType();
    }

    public ItemType createItemType() {
        return new ItemType();
    }

    public ClimateDataType createClimateDataType() {
        return new ClimateDataType();
    }

    public CasesType createCasesType() {
        return new CasesType();
    }

    public CharacteristicsType createCharacteristicsType() {
        return new CharacteristicsType();
    }

    public TimeProfileType createTimeProfileType() {
        return new TimeProfileType();
    }

    public TimeProfilesType createTimeProfilesType() {
        return new TimeProfilesType();
    }
    
    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ItemType }{@code >}
     * 
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link ItemType
     *         }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Item", scope = ItemsType.class)
    public JAXBElement<ItemType> createItemsTypeItem(ItemType value) {
        // The ItemsType scope limits this declaration to Item elements found inside ItemsType
        // content.
        return new JAXBElement<ItemType>(
                _ItemsTypeItem_QNAME, ItemType.class, ItemsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WUFI1DType }{@code >}
     * 
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link WUFI1DType
     *         }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "WUFI1D")
    public JAXBElement<WUFI1DType> createWUFI1D(WUFI1DType value) {
        // A null scope makes WUFI1D a global element declaration, so it can appear as a document
        // root.
        return new JAXBElement<WUFI1DType>(
                _WUFI1D_QNAME, WUFI1DType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CurveType }{@code >}
     * 
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link CurveType
     *         }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Curve", scope = ProfilesCurvesType.class)
    public JAXBElement<CurveType> createProfilesCurvesTypeCurve(CurveType value) {
        // The name "Curve" is declared twice. JAXB tells the two apart only by scope, so this one
        // applies inside ProfilesCurvesType.
        return new JAXBElement<CurveType>(
                _ProfilesCurvesTypeCurve_QNAME, CurveType.class, ProfilesCurvesType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MonitorPositionType }{@code >}
     * 
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link MonitorPositionType
     *         }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "MonitorPosition", scope = MonitorPositionsType.class)
    public JAXBElement<MonitorPositionType> createMonitorPositionsTypeMonitorPosition(MonitorPositionType<ScalarType> value) {
        // The class literal cannot carry a type argument, so the element is declared with the raw
        // MonitorPositionType even though the value is MonitorPositionType<ScalarType>.
        return new JAXBElement<MonitorPositionType>(
                _MonitorPositionsTypeMonitorPosition_QNAME, MonitorPositionType.class, MonitorPositionsType.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CurveType }{@code >}
     * 
     * @param value Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link CurveType
     *         }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "Curve", scope = CoursesCurvesType.class)
    public JAXBElement<CurveType> createCoursesCurvesTypeCurve(CurveType value) {
        // This reuses the "Curve" QName with the CoursesCurvesType scope. Each scope class may
        // hold only one declaration for a given name.
        return new JAXBElement<CurveType>(
                _ProfilesCurvesTypeCurve_QNAME, CurveType.class, CoursesCurvesType.class, value);
    }

}
