package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.fragment.app.FragmentManager;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts the running requests of a DialogProgressManager: the first shows the dialog, the last one
 * to finish hides it. Showing and hiding go through the handler's messages, so a screen that stops
 * drops the pending ones.
 */
public class DialogProgressController {

	static final int MSG_SHOW = 9863435;
	static final int MSG_HIDE = 564767;

	private final DialogProgressManager dialog;
	private final List<RepositoryListener.Observer> observers = new ArrayList<RepositoryListener.Observer>();
	public int progressCount;

	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SHOW) {
				FragmentManager fragmentManager = dialog.resolveFragmentManager();
				if (!dialog.isAdded() && fragmentManager != null) {
					dialog.show(fragmentManager, DialogProgressManager.progressTagKey);
					notifyObservers(true);
				}
			} else if (msg.what == MSG_HIDE) {
				if (dialog.isAdded()) {
					dialog.dismissAllowingStateLoss();
					notifyObservers(false);
				}
			}
		}
	};

	public DialogProgressController(DialogProgressManager dialog) {
		this.dialog = dialog;
	}

	public void showProgress() {
		progressCount++;
		if (progressCount == 1) {
			handler.removeMessages(MSG_HIDE);
			handler.sendEmptyMessage(MSG_SHOW);
		}
	}

	public void hideProgress() {
		if (progressCount > 0) {
			progressCount--;
			if (progressCount == 0) {
				handler.removeMessages(MSG_SHOW);
				handler.sendEmptyMessage(MSG_HIDE);
			}
		}
	}

	public boolean isProgressVisible() {
		return progressCount > 0;
	}

	public boolean addObserver(RepositoryListener.Observer listener) {
		return !observers.contains(listener) && observers.add(listener);
	}

	public boolean removeObserver(RepositoryListener.Observer listener) {
		return observers.remove(listener);
	}

	/**
	 * The dialog came back to the screen with nothing running: it goes away.
	 */
	public void onIdleResume() {
		handler.sendEmptyMessage(MSG_HIDE);
	}

	/**
	 * The system recreated the dialog with nothing running: it goes away.
	 */
	public void onIdleRestore() {
		handler.sendEmptyMessage(MSG_HIDE);
	}

	private void notifyObservers(boolean visible) {
		for (RepositoryListener.Observer observer : new ArrayList<RepositoryListener.Observer>(observers)) {
			observer.onProgressVisibilityChanged(visible);
		}
	}
}
