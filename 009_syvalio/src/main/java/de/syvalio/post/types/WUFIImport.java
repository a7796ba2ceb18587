package de.syvalio.post.types;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Static loader for the post-processing settings. Every failure ends in null rather than an
 * exception, so callers must check the result.
 */
public class WUFIImport {

	/* Logger */
	private final static Logger logger = LoggerFactory.getLogger(WUFIImport.class);

	/**
	 * Utility Classes should have private constructor
	 * 
	 */
	private WUFIImport() {
	}

	/**
	 * Loading the xml
	 * 
	 * @param file The xml file
	 * @param v    The class to load
	 * @return The loaded class
	 */
	public static WUFIPostType load(final File file, final Class<?>... v) {
		try (FileInputStream fis = new FileInputStream(file))
		    {
		      // The stream is closed on return, after unmarshalling has read it. A missing or
		      // unreadable file is logged and gives null.
		      return load(fis,v);
		    } catch (final IOException e) {
			logger.error(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Loading the xml
	 * 
	 * @param is    The xml inputstream
	 * @param v     The class to load
	 * @return The loaded class
	 */
	public static WUFIPostType load(final InputStream is, final Class<?>... v) {
		try {
			final JAXBContext context = JAXBContext.newInstance(v);
			final Unmarshaller unmarshaller = context.createUnmarshaller();
			final SAXParserFactory factory = SAXParserFactory.newInstance();
			// JAXB matches elements by namespace, so the reader it is given must be namespace
			// aware.
			factory.setNamespaceAware(true);
			// keep external entities and DTDs out of the parsed document
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Wrapping the stream in a SAXSource makes the unmarshaller use this reader and its
			// features instead of a default parser.
			final SAXSource source = new SAXSource(factory.newSAXParser().getXMLReader(), new InputSource(is));
		    // A root element bound to a class other than WUFIPostType throws ClassCastException
		    // here and gives null.
		    return (WUFIPostType) unmarshaller.unmarshal(source);
		} catch (final JAXBException|ClassCastException|ParserConfigurationException|SAXException e) {
		  // A plain data file is also tried here first, so a failure is expected and not an error.
		  logger.debug(e.getMessage(), e);
		  return null;
		} 
	}	


}
