/*
 * Declares a single operation that resets an object's contents in place.
 */
package eu.pelravex.vas.matchers;

public interface Clearable {
    void clear();
}
