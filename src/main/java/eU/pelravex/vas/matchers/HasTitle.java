/*
 * Exposes a title string; titleMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

public interface HasTitle {
    String getTitle();
}
