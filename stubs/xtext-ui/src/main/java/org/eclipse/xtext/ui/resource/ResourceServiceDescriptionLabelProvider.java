// Stand-in for org.eclipse.xtext.ui.resource.ResourceServiceDescriptionLabelProvider (Xtext UI
// bundle, not served): the binding annotation for the label provider of index entries.
package org.eclipse.xtext.ui.resource;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.inject.BindingAnnotation;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
public @interface ResourceServiceDescriptionLabelProvider {
}
