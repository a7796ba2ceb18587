/*
 * Holds the list of post-processing cases for a project. It can be built from any cases
 * collection, and each case is rebuilt as a PostCaseType in the original order. A case that is
 * already a PostCaseType keeps its post-processing fields. Any other case gets their defaults.
 */
package de.syvalio.types.post;

import de.syvalio.types.wufi1d.ComponentType;
import de.syvalio.types.wufi1d.DefaultCaseType;
import de.syvalio.types.wufi1d.DefaultCasesType;
import de.syvalio.types.wufi1d.DefaultClimateType;
import de.syvalio.types.wufi1d.GenericClimateType;
import de.syvalio.types.wufi1d.LayerType;
import de.syvalio.types.wufi1d.MaterialType;
import de.syvalio.types.wufi1d.ScalarType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.stream.Collectors;

/**
 * The namespace "post" gives this type a qualified name distinct from the wufi1d CasesType, which
 * also uses the name "CasesType".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CasesType", namespace = "post")
public class PostProjectCasesType extends DefaultCasesType<PostCaseType> {

	private static final long serialVersionUID = 1L;

	public PostProjectCasesType() {
		super();
	}

	public PostProjectCasesType(final DefaultCasesType<? extends DefaultCaseType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>, ? extends ComponentType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>, ? extends LayerType<? extends ScalarType, ? extends MaterialType<? extends ScalarType>>>, ? extends GenericClimateType<? extends ScalarType, ? extends DefaultClimateType<? extends ScalarType>>, ? extends DefaultClimateType<? extends ScalarType>>> cases) {
		// The cast drops the wildcards so that each element matches the parameter type of the
		// PostCaseType constructor. For example, two source cases give a new list of two
		// PostCaseType objects, in the same order, passed to the superclass constructor.
		super(cases.getCase().stream().map(c -> (DefaultCaseType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>, ComponentType<ScalarType, MaterialType<ScalarType>, LayerType<ScalarType, MaterialType<ScalarType>>>, GenericClimateType<ScalarType, DefaultClimateType<ScalarType>>, DefaultClimateType<ScalarType>>) c).map(PostCaseType::new).collect(Collectors.toList()));
	}
}
