// Stand-in for org.eclipse.xtext.builder.BuilderParticipant (Xtext builder bundle, not served): only its type is needed here.
package org.eclipse.xtext.builder;

public class BuilderParticipant implements IXtextBuilderParticipant {
}
