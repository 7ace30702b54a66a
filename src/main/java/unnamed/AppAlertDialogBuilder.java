package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder: the AppCompat AlertDialog.Builder on the screen's context.
 */
public class AppAlertDialogBuilder extends AlertDialog.Builder {

	public AppAlertDialogBuilder(Context context) {
		super(context);
	}
}
