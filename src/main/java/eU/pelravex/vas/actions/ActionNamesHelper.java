/*
 * Hands out successive names for dynamic, single-execution and system actions by passing a fixed
 * prefix for each kind to getNextNameFor, with the session id given to the superclass.
 */
package eu.pelravex.vas.actions;

import com.dorrebex.android.toolkit.NamesHelper;

public class ActionNamesHelper extends NamesHelper {

	public ActionNamesHelper(String sessionId) {
		super(sessionId);
    }

    public String nextDynamicActionName() {
        return getNextNameFor("dynamic_action");
    }

    public String nextSingleExecutionActionName() {
        return getNextNameFor("single_execution_action");
    }

    public String nextSystemActionName() {
        return getNextNameFor("system_action");
    }
}
