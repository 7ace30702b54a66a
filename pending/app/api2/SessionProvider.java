/*
 * Supplies file request factories that resolve through a new ClientFactory cache-service resolver
 * on each create call, backed by the shared JSON file cache.
 */
package app.api2;

import app.json.JsonSupport;

import eu.pelravex.vas.functional.Factory;
import eu.pelravex.vas.staticcache.FileRequestFactory;
import eu.pelravex.vas.staticcache.ResolvingFileRequestFactory;

public class SessionProvider implements Factory<FileRequestFactory> {
	@Override
	public FileRequestFactory create() {
		return new ResolvingFileRequestFactory(ClientFactory.createCacheService(), JsonSupport.getFileCache());
	}
}
