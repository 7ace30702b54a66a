package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import eu.pelravex.mobilebanking.britero.ui.authorization.BriteroSummaryFormFragment;

/**
 * Shows one step of the countdown in the summary window's timer bar and text (on the UI thread).
 */
public class TimerUpdateRunnable implements Runnable {

	private final BriteroSummaryFormFragment window;
	private final int progress;
	private final int max;
	private final String text;

	public TimerUpdateRunnable(BriteroSummaryFormFragment window, int progress, int max, String text) {
		this.window = window;
		this.progress = progress;
		this.max = max;
		this.text = text;
	}

	@Override
	public void run() {
		ProgressBar bar = BriteroSummaryFormFragment.getProgressBar(window);
		if (bar != null) {
			bar.setMax(max);
			bar.setProgress(progress);
		}
		TextView timerText = BriteroSummaryFormFragment.getTimerText(window);
		if (timerText != null) {
			timerText.setText(text);
		}
	}
}
