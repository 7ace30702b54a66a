package unnamed;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.base.system.eWindowManager;

/**
 * Registers how a window runs its additional actions: an OPEN_WINDOW action opens its window from
 * this window (ActionMapper), the result coming back with the list screens' request code.
 */
public final class ActionsInitializer {

	private ActionsInitializer() {
	}

	public static void init(final SimpleWindow window, ActionsRegistry registry) {
		registry.register(ActionType.OPEN_WINDOW, new ActionsRegistry.ActionRunner() {
			@Override
			public void run(AdditionalAction action) {
				window.startForResult(eWindowManager.createIntent(window.getActivity(), ActionMapper.map(action)), ActionExecutor.REQUEST_CODE);
			}
		});
	}
}
