/*
 * Writes this object's values into a mutable request-parameter map.
 */
package app.dorrerex;

import java.util.Map;

public interface ParamFiller {
	void fillParams(Map<String, Object> params);
}
