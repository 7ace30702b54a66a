package eu.pelravex.vas.navigation;

import android.app.Activity;
import android.os.Parcelable;

/**
 * A parcelable screen identified by its key; it may name the Activity class that shows it.
 */
public interface Screen extends Keyed, Parcelable {

	/**
	 * May return null when no Activity class is named; ActivityScreen always does.
	 */
	Class<? extends Activity> getActivityClass();
}
