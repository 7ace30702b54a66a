package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only if the previous one passed was at least a second ago, so a double tap
 * does not send a form twice.
 */
public class DoubleClickGuardListener implements View.OnClickListener {

	public static final long MIN_INTERVAL_MS = 1000;

	private final View view;
	private final View.OnClickListener listener;
	private long lastClick;

	public DoubleClickGuardListener(View view, View.OnClickListener listener) {
		this.view = view;
		this.listener = listener;
	}

	@Override
	public void onClick(View clicked) {
		long now = SystemClock.elapsedRealtime();
		if (listener != null && (lastClick == 0 || now - lastClick >= MIN_INTERVAL_MS)) {
			lastClick = now;
			listener.onClick(view);
		}
	}
}
