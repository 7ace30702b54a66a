/*
 * Exposes a label string; labelMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

public interface HasLabel {
    String getLabel4();
}
