/*
 * Exposes a text label for an object through a single getter.
 */
package eu.pelravex.vas.query;

public interface Labeled {

    String getLabel();
}
