/*
 * Service contract that hands out a NamedVersion, located through ServiceLoaderHelper.
 */
package de.syvalio.api.spi;

import java.util.ServiceLoader;

public interface WufiVersionProvider {
	NamedVersion namedVersion();

	static ServiceLoader<WufiVersionProvider> resolveServiceLoader() {
		return ServiceLoaderHelper.resolveServiceLoader(WufiVersionProvider.class);
	}
}
