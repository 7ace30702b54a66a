/*
 * Gives access to a map of named parameter values.
 */
package eu.pelravex.vas.amount;

import java.util.Map;

public interface Parametrized {
    public Map<String, Object> getParameters();
}
