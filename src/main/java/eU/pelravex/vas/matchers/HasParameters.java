/*
 * Exposes a string-keyed map of parameter values.
 */
package eu.pelravex.vas.matchers;

import java.util.Map;

public interface HasParameters {
    Map<String, Object> getParameters();
}
