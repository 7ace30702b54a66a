/*
 * Validity check; EventFilters.validFilter passes items whose isValid is true.
 */
package eu.pelravex.vas.matchers;

public interface Validatable {

    boolean isValid();
}
