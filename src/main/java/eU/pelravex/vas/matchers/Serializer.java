/*
 * Declares conversion of any value into a string form.
 */
package eu.pelravex.vas.matchers;

public interface Serializer {
    String serialize(Object value);
}
