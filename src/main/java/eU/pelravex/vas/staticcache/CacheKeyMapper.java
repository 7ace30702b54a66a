/*
 * Maps a sized URL to its cache key, which is its label, an underscore and its width, through one
 * shared stateless instance.
 */
package eu.pelravex.vas.staticcache;

import app.collect.Converter;

class CacheKeyMapper implements Converter<SizedUrl, String> {
	static final CacheKeyMapper INSTANCE = new CacheKeyMapper();

	@Override
	public String convert(SizedUrl url) {
		return url.getCacheKey();
	}
}
