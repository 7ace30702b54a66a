package unnamed;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;

/**
 * What a banking window shows and does, kept apart from its views. The window that creates the
 * presenter listens for it to close; a presenter closes for a reason and is finished then. When
 * its data changes, the window is told to build its views again (event 20).
 */
public abstract class BasePresenter {

	/**
	 * The window a presenter drives.
	 */
	public interface CloseListener {
		void onActivityClose(eActivity.eCloseReason reason);
	}

	private CloseListener closeListener;
	private FormEventListener eventListener;
	private eActivity.eCloseReason closeReason;
	private boolean finished;

	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}

	public void setEventListener(FormEventListener eventListener) {
		this.eventListener = eventListener;
	}

	/**
	 * The data changed: the window builds its views again.
	 */
	protected void dataChanged() {
		if (eventListener != null) {
			eventListener.handleEvent(new FormEvent(FormEvent.SERVICE_RESULT));
		}
	}

	public void close(eActivity.eCloseReason reason) {
		closeReason = reason;
		finished = true;
		if (closeListener != null) {
			closeListener.onActivityClose(reason);
		}
	}

	public eActivity.eCloseReason getCloseReason() {
		return closeReason;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean isFinished() {
		return finished;
	}
}
