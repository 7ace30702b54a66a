package unnamed;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import eu.pelravex.utils.ContextHelper;

/**
 * What the application does when a security check fails (the signing key does not match, the phone
 * state permission is refused): it does not go on, the process ends.
 */
public final class SecurityViolationHandler {

	private static final String TAG = "SecurityViolation";

	private SecurityViolationHandler() {
	}

	public static void handle() {
		handle(ContextHelper.getInstance().getApplicationContext());
	}

	public static void handle(Context context) {
		Log.w(TAG, "Security check failed in " + context.getPackageName() + "; closing the application");
		Process.killProcess(Process.myPid());
	}
}
