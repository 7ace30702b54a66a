/*
 * Single accessor for a String label.
 */
package eu.pelravex.vas.matchers;

public interface Labeled {

    String getLabel();
}
