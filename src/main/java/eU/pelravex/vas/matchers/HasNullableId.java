/*
 * Exposes an identifier as a boxed Long, so the identifier may be null.
 */
package eu.pelravex.vas.matchers;

public interface HasNullableId {
    Long getId();
}
