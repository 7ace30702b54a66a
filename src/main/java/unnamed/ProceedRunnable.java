package unnamed;

import eu.pelravex.android.finance.modules.splash.SplashActivity;

/**
 * Moves the splash screen on to the start menu once it has been shown.
 */
public class ProceedRunnable implements Runnable {

	private final SplashActivity activity;

	public ProceedRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.proceedToStartMenu();
		}
	}
}
