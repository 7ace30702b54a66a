/*
 * Exposes a string key; keyMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

public interface HasKey {
    String getKey();
}
