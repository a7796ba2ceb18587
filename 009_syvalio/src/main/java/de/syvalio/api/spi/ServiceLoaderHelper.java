/*
 * Resolves providers of a service interface by trying its module layer, then its defining class
 * loader, and returning the first of these that finds any provider. If neither does, it returns
 * the plain ServiceLoader.load result, which may be empty.
 */
package de.syvalio.api.spi;

import java.util.ServiceLoader;

public class ServiceLoaderHelper {
	public static <S> ServiceLoader<S> resolveServiceLoader(Class<S> service) {
		if (null != service.getModule().getLayer()) {
			ServiceLoader<S> serviceLoader = ServiceLoader.load(service.getModule().getLayer(), service);
			if (serviceLoader.stream().findAny().isPresent()) {
				return serviceLoader;
			}
		}
		ServiceLoader<S> serviceLoader = ServiceLoader.load(service, service.getClassLoader());
		if (serviceLoader.stream().findAny().isPresent()) {
			return serviceLoader;
		}
		return ServiceLoader.load(service);
	}
}
