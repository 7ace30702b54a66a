package eu.pelravex.mobilebanking.system;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The banking application's object, wrapping the Android application. There is no instance until
 * a wrapper has been created and started (onCreate).
 */
public class eMobileBankingApp extends ContextWrapper {

	private static eMobileBankingApp instance;

	public eMobileBankingApp(Context base) {
		super(base);
	}

	public static eMobileBankingApp getInstance() {
		return instance;
	}

	public void onCreate() {
		instance = this;
	}
}
