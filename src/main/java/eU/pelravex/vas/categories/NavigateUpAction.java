/*
 * Action that, on execute, returns the provided navigator to its root, notifying the listener only
 * if the path was non-empty.
 */
package eu.pelravex.vas.categories;

import com.dorrebex.android.base.interfaces.VoidAction;

public class NavigateUpAction implements VoidAction {

	private NavigatorProvider navigator;

	public NavigateUpAction(NavigatorProvider navigator) {
		super();
		this.navigator = navigator;
	}

	@Override
	public void execute() {
		navigator.getNavigator().clearIfNonEmpty();
	}
}
