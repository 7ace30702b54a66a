/*
 * Combines reading typed values from strings with writing values back to strings.
 */
package eu.pelravex.vas.matchers;

public interface StringConverter extends Deserializer<String>, Serializer {
}
