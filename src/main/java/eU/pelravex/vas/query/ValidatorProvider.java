/*
 * Supplies the string validator for callers to use.
 */
package eu.pelravex.vas.query;

public interface ValidatorProvider {

    public StringValidator getValidator();
    
}
