package de.syvalio.api.spi;

import java.util.ServiceLoader;
import java.util.zip.Checksum;

/**
 * allows for calculating a checksum.
 */
public interface ChecksumProvider extends Checksum {
	/**
	 * Returns all available ChecksumProviders.
	 *
	 * @return all ChecksumProviders
	 */
	static ServiceLoader<ChecksumProvider> resolveServiceLoader() {
		// Providers are looked up in order: module layer, then this interface's class loader, then
		// the default ServiceLoader.
		return ServiceLoaderHelper.resolveServiceLoader(ChecksumProvider.class);
	}
}
