/*
 * Gives access to an Activity held by the implementer.
 */
package eu.pelravex.vas.navigation;

import android.app.Activity;

public interface ActivityHolder {
	Activity getActivity();
}
