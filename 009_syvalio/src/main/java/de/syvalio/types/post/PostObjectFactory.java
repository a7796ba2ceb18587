/*
 * JAXB registry that adds factory methods for the post-processing project, case and cases types to
 * the inherited wufi1d factory.
 */
package de.syvalio.types.post;

import de.syvalio.types.wufi1d.ObjectFactory;

import jakarta.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class PostObjectFactory extends ObjectFactory {

	public PostProjectType createProjectType() {
		return new PostProjectType();
	}

	public PostCaseType createPostCaseType() {
		return new PostCaseType();
	}

	public PostProjectCasesType createPostCasesType() {
		return new PostProjectCasesType();
	}
}
