package unnamed;

import android.app.Application;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * The banking application object built on top of the Android application; the app's own wrapper
 * (BriteroContextWrapper) extends it.
 */
public class BaseContextWrapper extends eMobileBankingApp {

	public BaseContextWrapper(Application application) {
		super(application);
	}
}
