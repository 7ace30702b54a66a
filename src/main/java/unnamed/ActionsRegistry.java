package unnamed;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;

import eu.pelravex.android.finance.modules.common.actions.ActionType;

import java.util.EnumMap;
import java.util.Map;

/**
 * What runs a window's additional actions, one runner per action type (ActionsInitializer fills
 * it when the window is created).
 */
public class ActionsRegistry {

	public interface ActionRunner {
		void run(AdditionalAction action);
	}

	private final Map<ActionType, ActionRunner> runners = new EnumMap<ActionType, ActionRunner>(ActionType.class);

	public void register(ActionType type, ActionRunner runner) {
		runners.put(type, runner);
	}

	/**
	 * False when no runner is registered for the action's type.
	 */
	public boolean run(AdditionalAction action) {
		ActionRunner runner = action.getActionType() == null ? null : runners.get(action.getActionType());
		if (runner == null) {
			return false;
		}
		runner.run(action);
		return true;
	}
}
