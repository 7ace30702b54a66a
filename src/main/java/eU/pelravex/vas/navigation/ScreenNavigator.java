package eu.pelravex.vas.navigation;

import android.app.Activity;

/**
 * In CachingNavigator only findByName applies redirect. Callers of findByActivity wanting the
 * final screen must call redirect themselves.
 */
public interface ScreenNavigator {
	/**
	 * Searches for screen matching provided activityClass.
	 *
	 * @param activityClass - class of the Activity to lookup.
	 * @return Screen object representing Activity of provided class, or null if such Activity is not found.
	 */
	Screen findByActivity(Class<? extends Activity> activityClass);

	/**
	 * Searches for screen matching provided screen name.
	 *
	 * @param screenName - name of the Screen to lookup.
	 * @return Screen object representing screen of provided name, or null if no such screen is registered.
	 */
	Screen findByName(String screenName);

	/**
	 * Redirects to alternative screen displayed in place of provided window. Redirection process ends on
	 * screen that defines itself as its own source. If no redirection was requested, provided screen is returned.
	 *
	 * @param window - window to start redirect
	 * @return redirection destination.
	 */
	Screen redirect(Screen window);
}
