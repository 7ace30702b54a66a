/*
 * Exposes a text string; textMapper and convertedTextMapper in Mappers read it.
 */
package eu.pelravex.vas.matchers;

public interface HasText {
    String getText();
}
