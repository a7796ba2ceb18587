// Stand-in for org.eclipse.xtext.builder.IXtextBuilderParticipant (Xtext builder bundle, not served): only its type is needed here.
package org.eclipse.xtext.builder;

public interface IXtextBuilderParticipant {
}
