/*
 * Fans each onShow, onHide and onProgress call out to every added ScrollCallbacks in the order
 * they were added; a listener added twice is called twice, and with none added every call does
 * nothing.
 */
package app.scroll;

import java.util.LinkedList;
import java.util.List;

/**
 * Composite for {@link ScrollCallbacks}
 */
public class CompositeScrollListener implements ScrollCallbacks {
	private List<ScrollCallbacks> listeners = new LinkedList<>();

	@Override
	public void onHide() {
		for (ScrollCallbacks callbacks : listeners) {
			callbacks.onHide();
		}
	}

	@Override
	public void onShow() {
		for (ScrollCallbacks callbacks : listeners) {
			callbacks.onShow();
		}
	}

	public void addListener(ScrollCallbacks callbacks) {
		listeners.add(callbacks);
	}

	@Override
	public void onProgress(float progress) {
		for (ScrollProgressListener progressListener : listeners) {
			progressListener.onProgress(progress);
		}
	}
}
