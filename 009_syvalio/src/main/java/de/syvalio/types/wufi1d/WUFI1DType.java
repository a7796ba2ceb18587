/*
 * Fixes every type parameter of the generic WUFI1D parent to concrete scalar, material, layer,
 * component, climate and case types so JAXB can bind it as WUFI1DType. Its constructors build it
 * from any parent instance, either wrapping that instance's cases or taking cases given
 * separately.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für WUFI1DType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="WUFI1DType">
 * &lt;complexContent>
 * &lt;extension base="{}DefaultWUFI1DType">
 * &lt;sequence>
 * &lt;/sequence>
 * &lt;/extension>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WUFI1DType", propOrder = {})
public class WUFI1DType extends DefaultWUFI1DType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, ClimateType, DefaultClimateType<ScalarType>, CaseType>
{
  private static final long serialVersionUID = 1L;

  public WUFI1DType()
  {
    super();
  }

  public WUFI1DType(
          final DefaultWUFI1DType<?, ?, ?, ?, ?, ?, ? extends DefaultCaseType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>, ? extends ComponentType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>>, ? extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>, ? extends DefaultClimateType<? extends ScalarType>>> du)
  {
    // The wildcard bounds on du guarantee that its cases are built on ScalarType, MaterialType,
    // LayerType and ComponentType subtypes, which lets du.getCases() be wrapped in a new CasesType
    // before delegating to the two-argument constructor.
    this(du, new CasesType(du.getCases()));
  }

  // Accepts a parent with any type arguments because the cases arrive as a separate argument; du
  // and cases go unchanged to the parent constructor.
  public WUFI1DType(final DefaultWUFI1DType<?, ?, ?, ?, ?, ?, ?> du, final CasesType cases)
  {
    super(du, cases);
  }
}
