/*
 * Drives a fixed sequence of fragment steps inside one container and hands closing back to the
 * PrivateHomeNavigator. setFragmentQueue must run before showNextFragment or finish: it keeps the
 * first step apart and stores the rest as the queue. Forward steps go on the back stack, so its
 * depth doubles as the step index. goBack first dismisses a modal, then pops, and closes the flow
 * once the stack is empty.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.container;

import app.resids.ResourceIds;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import navigation5.FragmentNavigator;
import ui.support.FragmentFactory;

import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.reload_pg.LastOperativeStepPresenter;
import es.landatec.apps.mobile.features.garvalix.dalvonia.base.sign.SignPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface OperativeContainerPresenter extends FragmentNavigator {

	void setCurrentFragment(Class<? extends Fragment> currentFragment);

	void setModalFragments(Map<String, Class<? extends Fragment>> modalFragments);

	void showNextFragment();

	void showCurrentFragment();

	void finishFlow();

	void setFragmentQueue(List<Class<? extends Fragment>> queue);

	class OperativeContainerPresenterImpl extends FragmentNavigator.BaseFragmentNavigator implements OperativeContainerPresenter {

		/**
		 * goBack treats any fragment added under this tag as a modal and pops it before anything
		 * else.
		 */
		private final String modalTag = "MODAL_TAG";
		private PrivateHomeNavigator navigator;
		private List<Class<? extends Fragment>> fragmentQueue;
		private Class<? extends Fragment> currentFragment;
		private Map<String, Class<? extends Fragment>> modalFragments;
		private Class<? extends Fragment> firstFragment;

		public OperativeContainerPresenterImpl(PrivateHomeNavigator navigator, FragmentManager fragmentManager, Context context) {
			super(fragmentManager, context);
			this.navigator = navigator;
		}

		@Override
		public void setCurrentFragment(Class<? extends Fragment> currentFragment) {
			this.currentFragment = currentFragment;
		}

		@Override
		public void setModalFragments(Map<String, Class<? extends Fragment>> modalFragments) {
			this.modalFragments = modalFragments;
		}

		private void showLastStep() {
			// The last step goes into lastStepContainer instead of replacing the content of
			// flContainer.
			addFragment(ResourceIds.lastStepContainer, LastOperativeStepPresenter.newInstance(), true);
		}

		// The back stack depth picks the next queued fragment; past the end of the queue the last step is shown
		@Override
		public void showNextFragment() {
			// With steps [A, B, C], the queue holds B and C. Depth 0 shows B, depth 1 shows C, and
			// depth 2 or more shows the last step. fragmentQueue is null until setFragmentQueue
			// receives a non-empty list.
			if (fragmentManager.getBackStackEntryCount() >= fragmentQueue.size()) {
				showLastStep();
			} else {
				Fragment newFragment = FragmentFactory.newFragment(this.fragmentQueue.get(fragmentManager.getBackStackEntryCount()));
				if (newFragment != null) {
					replaceFragment(ResourceIds.flContainer, newFragment, true);
				}
			}
		}

		@Override
		public void goBack() {
			if (dismissModalIfShown()) return;
			if (!hasBackStackEntries()) {
				navigator.close();
			} else {
				this.popBackStack2();
			}
		}

		@Override
		public void popToRoot() {
			// When the flow started on a SignPresenter step, returning to the root ends the whole
			// flow instead of popping.
			if (isSignFragmentShown()) {
				finishFlow();
			} else {
				super.popToRoot();
			}
		}

		@Override
		public void finish() {
			// Restarts by putting a fresh instance of the first step into flContainer. A null from
			// FragmentFactory leaves the screen unchanged.
			Fragment newFragment = FragmentFactory.newFragment(this.firstFragment);
			if (newFragment != null) {
				replaceFragment(ResourceIds.flContainer, newFragment, false);
			}
		}

		@Override
		@Deprecated
		public void showCurrentFragment() {
			navigator.navigateToFragment(currentFragment);
		}

		@Override
		public void finishFlow() {
			navigator.close();
		}

		// The first entry is kept apart; the rest form the queue of following steps
		@Override
		public void setFragmentQueue(List<Class<? extends Fragment>> fragmentQueue) {
			// A null or empty list leaves the previous first step and queue untouched.
			if (fragmentQueue != null && fragmentQueue.size() > 0) {
				this.firstFragment = fragmentQueue.get(0);
				if (fragmentQueue.size() > 1) {
					// subList is a view backed by the caller's list, so later changes to that list
					// show through in the queue.
					this.fragmentQueue = fragmentQueue.subList(1, fragmentQueue.size());
				} else {
					this.fragmentQueue = new ArrayList<>();
				}
			}
		}

		private boolean isSignFragmentShown() {
			if (this.firstFragment == null) return false;
			return SignPresenter.class.isAssignableFrom(this.firstFragment);
		}

		private boolean dismissModalIfShown() {
			if (isFragmentAdded(modalTag)) {
				popBackStack2();
				return true;
			}
			return false;
		}
	}
}
