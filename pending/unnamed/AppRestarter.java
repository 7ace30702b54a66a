package unnamed;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.utils.ContextHelper;

/**
 * Runs the start sequence again: the application's launch screen gets RESTART_ACTION, which its
 * splash screens handle in onNewIntent.
 */
public final class AppRestarter {

	private AppRestarter() {
	}

	public static void restart() {
		Context context = ContextHelper.getInstance();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		intent.setAction("RESTART_ACTION");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}
}
