/*
 * Checks single strings, or whole collections of strings, for validity.
 */
package eu.pelravex.vas.query;

import java.util.Collection;

/**
 * Validates String inputs.
 */
public interface StringValidator {

    boolean isValid(String value);
    
    boolean areAllValid(Collection<String> values);
    
}
