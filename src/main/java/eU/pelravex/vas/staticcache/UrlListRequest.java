/*
 * A task target carrying the URLs whose cached metadata should be removed.
 */
package eu.pelravex.vas.staticcache;

import eu.pelravex.vas.action2.ParcelableTarget;

import java.util.Collection;

public interface UrlListRequest extends ParcelableTarget {
	Collection<String> getUrls();
}
