/**
 * Registers package-wide JAXB adapters so every Boolean, Color and LocalDate value in this
 * package's bound classes is converted through BooleanAdapter, ColorAdapter and LocalDateAdapter
 * without field-level annotations.
 */
@XmlJavaTypeAdapters({@XmlJavaTypeAdapter(value = BooleanAdapter.class, type = Boolean.class),
        @XmlJavaTypeAdapter(value = ColorAdapter.class, type = Color.class),
        @XmlJavaTypeAdapter(value = LocalDateAdapter.class, type = LocalDate.class)})
package de.syvalio.types.wufi1d;

import de.syvalio.types.adapters.BooleanAdapter;
import de.syvalio.types.adapters.ColorAdapter;
import de.syvalio.types.adapters.LocalDateAdapter;

import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapters;

import java.awt.Color;
import java.time.LocalDate;
