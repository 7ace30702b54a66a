/*
 * Builds a header from an activity's current title. The support action bar's title is preferred,
 * then the activity's own title, and the header gets a null title when neither is set.
 */
package eu.pelravex.vas.article2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.events5.Header;

public final class ActionBarTitles {

	public static final Header getActionBarTitle(AppCompatActivity activity) {
		return resolveTitle(activity);
	}

	private static final Header resolveTitle(AppCompatActivity activity) {
		String actionBarTitle = null;
		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar != null) {
			CharSequence actionBarTitleCharSequence = actionBar.getTitle();
			if (actionBarTitleCharSequence != null) {
				actionBarTitle = actionBarTitleCharSequence.toString();
			}
		}
		// Also reached when an action bar exists but has no title.
		if (actionBarTitle == null) {
			CharSequence activityTitle = activity.getTitle();
			if (activityTitle != null) {
				actionBarTitle = activityTitle.toString();
			}
		}
		// The header's second argument is always null here.
		return new Header(actionBarTitle, null);
	}
}
