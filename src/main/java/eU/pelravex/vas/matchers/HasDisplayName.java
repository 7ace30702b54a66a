/*
 * Exposes a display name string; displayNameMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

public interface HasDisplayName {
    String getDisplayName();
}
