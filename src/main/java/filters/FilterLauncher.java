/*
 * Starts filter selection for an id and its parameter map. FilterIntentHandler implements it.
 */
package filters;

import java.util.Map;

public interface FilterLauncher {
	
	void launch(long goalId, Map<String, Object> goalParams);

}
