/*
 * Base for generators that each write one fixed file. The target name and file-system access are
 * set once at construction, and both generateFile and generate write to that same name through
 * fsa. generate takes its text from getContent, so the file holds whatever that method returns at
 * call time.
 */
package nl.zenderix.xtext.types.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.AbstractGenerator;
import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

public abstract class XPlusGenerator extends AbstractGenerator {
	
	protected final String fileName;
	protected final IFileSystemAccess fsa;
	
	public XPlusGenerator(final String fileName, final IFileSystemAccess fsa) {
		this.fileName = fileName;
		this.fsa = fsa;
	}
	
	public void generateFile(final CharSequence content) {
		fsa.generateFile(fileName, content);
	}
	
	public void generate() {
		fsa.generateFile(this.fileName, this.getContent());
	}
	
	public CharSequence getContent() {
		return null;
	}

	/**
	 * <p>The main generation code, empty in this automation</p> 
	 */
	public void doGenerate(final Resource input, final IFileSystemAccess2 fsa, final IGeneratorContext context) {
	}
}
