/*
 * Describes a window that can be parcelled, has a window name and maps to an Activity class.
 */
package eu.pelravex.vas.windows;

import android.app.Activity;
import android.os.Parcelable;

import unnamed.TicketWindow;

public interface ActivityWindow extends Parcelable, TicketWindow {
	/**
	 * Zwraca klasę aktywności okna
	 * 
	 * @return
	 */
	Class<? extends Activity> getActivityClass();
}
