package eu.pelravex.base.mobilebanking.ui.base.progress;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProgressIndicator;

/**
 * A banking window's progress dialog: shown in the fragment manager it is attached to while
 * anything is in progress (the first showProgress shows it, the last matching hideProgress hides
 * it). The dialog itself is the subclass's (onCreateDialog). Observers are told when it is shown
 * or hidden.
 */
public class eProgresDialog extends DialogFragment implements ProgressIndicator {

	public static final String PROGRESS_TAG = "eProgresDialog.PROGRESS_TAG";

	private FragmentManager fragmentManager;
	private int progressCount;
	private final List<Observer> observers = new ArrayList<Observer>();

	/**
	 * The manager the dialog is shown in: the given one, else the activity's.
	 */
	public void attach(FragmentActivity activity, FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager != null ? fragmentManager : activity.getSupportFragmentManager();
	}

	@Override
	public void showProgress() {
		progressCount++;
		if (progressCount == 1 && !isAdded() && fragmentManager != null && !fragmentManager.isStateSaved()) {
			show(fragmentManager, PROGRESS_TAG);
			notifyObservers(true);
		}
	}

	@Override
	public void hideProgress() {
		if (progressCount > 0) {
			progressCount--;
			if (progressCount == 0 && isAdded()) {
				dismissAllowingStateLoss();
				notifyObservers(false);
			}
		}
	}

	@Override
	public boolean isProgressVisible() {
		return progressCount > 0;
	}

	@Override
	public boolean addObserver(Observer listener) {
		return !observers.contains(listener) && observers.add(listener);
	}

	@Override
	public boolean removeObserver(Observer listener) {
		return observers.remove(listener);
	}

	private void notifyObservers(boolean visible) {
		for (Observer observer : new ArrayList<Observer>(observers)) {
			observer.onProgressVisibilityChanged(visible);
		}
	}
}
