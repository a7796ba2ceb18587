/*
 * A CurvesType of CurveType whose copy constructor hands CurveType::new to the base together with
 * the source.
 */
package de.syvalio.types.wufi1d;

import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlType
public class ProfilesCurvesType
        extends CurvesType<CurveType>
        implements Serializable {

    public ProfilesCurvesType() {}

    public ProfilesCurvesType(ProfilesCurvesType copy) {
        super(copy, CurveType::new);
    }
}
