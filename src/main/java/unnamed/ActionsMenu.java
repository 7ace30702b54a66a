/*
 * Adds one options-menu item per additional action, labelled with its action label. Choosing an
 * item runs its action through the window helper's registry, and the click reports whether a
 * runner was registered.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;

import java.util.ArrayList;
import java.util.List;

/**
 * The options-menu items of a window's additional actions, in the order set; choosing one runs it
 * through the window helper's actions registry.
 */
public class ActionsMenu implements OptionsMenuHandler {

	private final RepositoryEnvironment windowHelper;
	private List<AdditionalAction> actions = new ArrayList<AdditionalAction>();

	public ActionsMenu(RepositoryEnvironment windowHelper) {
		this.windowHelper = windowHelper;
	}

	public void setActions(List<AdditionalAction> actions) {
		// A null list becomes empty, so the menu gets no items instead of failing; a non-null list
		// is kept as the same instance.
		this.actions = actions == null ? new ArrayList<AdditionalAction>() : actions;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		for (final AdditionalAction action : actions) {
			// Group, id and order are all Menu.NONE, so items keep the list's order and share one
			// id; each listener captures its own action.
			MenuItem item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, action.getActionLabel());
			item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem menuItem) {
					// False, when no runner fits the type, leaves the click unhandled.
					return windowHelper.getActionsRegistry().run(action);
				}
			});
		}
	}
}
