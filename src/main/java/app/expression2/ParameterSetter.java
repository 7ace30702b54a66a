/*
 * A predicate that also takes named parameters as a map.
 */
package app.expression2;

import app.expression3.Predicate;

import java.util.Map;

public interface ParameterSetter extends Predicate {

    void setParameters(Map<String, Object> parameters);
}
