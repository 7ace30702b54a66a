package unnamed;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.base.system.eWindowManager;

/**
 * Turns a server-sent additional action into what runs it. An OPEN_WINDOW action names the window
 * id in its action field and passes its parameter as the window's PARAMETR; other types have no
 * mapping on list screens.
 */
public final class ActionMapper {

	private ActionMapper() {
	}

	public static eWindowManager.WindowLauncherBuilder map(AdditionalAction action) {
		if (action.getActionType() != ActionType.OPEN_WINDOW) {
			throw new UnsupportedOperationException("no mapping for action type " + action.getActionType());
		}
		eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(Integer.parseInt(action.getAction().trim()));
		if (action.getParameter() != null) {
			builder.putParameter("PARAMETR", action.getParameter());
		}
		return builder;
	}
}
