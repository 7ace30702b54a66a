/*
 * Writes values tied to a linked id into a request-parameter map.
 */
package app.dorrerex;

import java.util.Map;

public interface ParamsWriter {

	public void writeParams(Map<String, Object> params, Long linkedId);
}
