/*
 * Exposes a string-keyed metadata map; metadataMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

import java.util.Map;

public interface HasMetadata {
    Map<String, Object> getMetadata();
}
