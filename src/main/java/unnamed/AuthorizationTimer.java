package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptions;

import java.util.Locale;

import eu.pelravex.base.mobilebanking.ui.base.authorization.eSummaryDialogFormFragment;

/**
 * The countdown of an authorization, kept by the summary window's presenter: it counts the
 * seconds left down to zero, once a second, and shows them (m:ss, seconds left of the scheduled
 * ones) in the summary window it is started with. At zero the authorization's option is finished and the callback, if any, is told.
 */
public class AuthorizationTimer {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private eSummaryDialogFormFragment window;
	private AuthorizationOptions options;
	private AuthorizationCallback callback;
	private int secondsLeft;
	private int scheduledSeconds;
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			secondsLeft--;
			if (secondsLeft > 0) {
				show();
				handler.postDelayed(this, 1000);
				return;
			}
			secondsLeft = 0;
			running = false;
			options.setFinished(true);
			show();
			if (callback != null) {
				callback.onAuthorizationTimeElapsed(options);
			}
		}
	};

	/**
	 * Shows the countdown in the window from now on (at once when it is running).
	 */
	public void start(eSummaryDialogFormFragment window) {
		this.window = window;
		if (running) {
			show();
		}
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Counts down from seconds, out of scheduledSeconds.
	 */
	public void run(int seconds, int scheduledSeconds, AuthorizationOptions options, AuthorizationCallback callback) {
		stop();
		this.secondsLeft = seconds;
		this.scheduledSeconds = scheduledSeconds;
		this.options = options;
		this.callback = callback;
		running = seconds > 0;
		show();
		if (running) {
			handler.postDelayed(tick, 1000);
		}
	}

	public void stop() {
		handler.removeCallbacks(tick);
		running = false;
	}

	private void show() {
		if (window != null) {
			window.updateTimer(format(secondsLeft), secondsLeft, scheduledSeconds);
		}
	}

	static String format(int seconds) {
		return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
	}
}
