/*
 * Handles a back press by popping the fragment back stack or, when the stack is empty, passing the
 * press on to the wrapped back handler.
 */
package eu.pelravex.vas.navigation;

import androidx.fragment.app.FragmentManager;

import app.lifecycle.LifecycleRunner;

import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier;

public class FragmentBackHandler extends LifecycleRunner implements BackHandler {

	private BackHandler backHandler;
	private FragmentManager fragmentManager;

	public FragmentBackHandler(BackHandler backHandler, FragmentManager fragmentManager,
			LifecycleNotifier lifecycle) {
		super(lifecycle);
		this.backHandler = backHandler;
		this.fragmentManager = fragmentManager;
	}

	private void popOrFinish() {
		// With one or more entries, only the top entry is popped; the wrapped handler runs only
		// when the count is zero.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		} else {
			backHandler.handleBack();
		}
	}

	@Override
	public void handleBack() {
		runWhenActive(() -> popOrFinish());
	}
}
