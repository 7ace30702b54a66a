package eu.pelravex.mobilebanking.system;

import android.content.Context;
import android.content.ContextWrapper;

import eu.pelravex.android.finance.modules.inactivity.InactivityMonitor;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import unnamed.AppConfig;

/**
 * The banking application's object, wrapping the Android application. There is no instance until
 * a wrapper has been created and started (onCreate).
 */
public class eMobileBankingApp extends ContextWrapper {

	private static eMobileBankingApp instance;

	private static final AppConfig appConfig = new AppConfig();

	public eMobileBankingApp(Context base) {
		super(base);
	}

	public static eMobileBankingApp getInstance() {
		return instance;
	}

	/**
	 * The application's configuration (one per process).
	 */
	public static AppConfig getAppConfig() {
		return appConfig;
	}

	/**
	 * Counts the user's inactivity from now; with restart, a stopped monitor starts counting again.
	 */
	public void resetInactivityMonitor(boolean restart) {
		InactivityMonitor monitor = RoboGuiceUtils.getInjector().getInstance(InactivityMonitor.class);
		if (restart) {
			monitor.start();
		} else {
			monitor.recordActivity();
		}
	}

	public void onCreate() {
		instance = this;
	}
}
