/*
 * Exposes a caption string; captionMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

public interface HasCaption {
    String getCaption();
}
