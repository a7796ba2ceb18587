package nl.zenderix.xtext.expressions.functions;

import com.google.inject.Singleton;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.URIHandler;
import org.eclipse.emf.ecore.resource.impl.URIHandlerImpl;

/**
 * The function libraries every expression file sees without importing them. They are shipped
 * beside this class and named by URIs of the scheme "expressionfunctions", which only the URI
 * handler of this registry can read.
 */
@Singleton
public class ExpressionFunctionsRegistry {

	public static final String SCHEME = "expressionfunctions";

	private static final List<URI> LIBRARIES = List.of(URI.createURI(SCHEME + ":/Functions.expr"));

	private final URIHandler uriHandler = new URIHandlerImpl() {
		@Override
		public boolean canHandle(final URI uri) {
			return SCHEME.equals(uri.scheme());
		}

		@Override
		public InputStream createInputStream(final URI uri, final Map<?, ?> options) throws IOException {
			final InputStream stream = ExpressionFunctionsRegistry.class.getResourceAsStream(uri.lastSegment());
			if (stream == null)
				throw new FileNotFoundException(uri.toString());
			return stream;
		}

		@Override
		public boolean exists(final URI uri, final Map<?, ?> options) {
			return uri.lastSegment() != null && ExpressionFunctionsRegistry.class.getResource(uri.lastSegment()) != null;
		}
	};

	/**
	 * The handler that reads the library URIs; the global scope puts it first in each resource
	 * set's URI converter.
	 */
	public URIHandler getURIHandler() {
		return uriHandler;
	}

	public Iterable<? extends URI> getRegisteredURIs() {
		return LIBRARIES;
	}
}
