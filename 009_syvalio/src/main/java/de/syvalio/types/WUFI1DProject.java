/*
 * Unmarshals a WUFI 1D project with JAXB bound to ObjectFactory, taking the root as WUFI1DType by
 * its declared type. The stream overload turns JAXB errors into IOException. The file overload
 * opens and closes the file itself and lets JAXBException through.
 */
package de.syvalio.types;

import de.syvalio.types.wufi1d.ObjectFactory;
import de.syvalio.types.wufi1d.WUFI1DType;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import javax.xml.transform.stream.StreamSource;

/**
 * Reads a WUFI 1D project XML (root element WUFI1D) through {@link ObjectFactory}.
 */
public final class WUFI1DProject {

	private WUFI1DProject() {
	}

	/**
	 * @throws IOException also when the content is no project
	 */
	public static WUFI1DType load(InputStream stream) throws IOException {
		try {
			return unmarshal(stream);
		} catch (JAXBException e) {
			throw new IOException(e);
		}
	}

	public static WUFI1DType load(File file) throws JAXBException, IOException {
		try (InputStream stream = Files.newInputStream(file.toPath())) {
			return unmarshal(stream);
		}
	}

	private static WUFI1DType unmarshal(InputStream stream) throws JAXBException {
		// A new JAXB context is built on every load.
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		return context.createUnmarshaller().unmarshal(new StreamSource(stream), WUFI1DType.class).getValue();
	}
}
