package unnamed;

import android.util.Log;

/**
 * Logs errors the application caught and went on from.
 */
public final class ErrorLogger {

	private static final String TAG = "ErrorLogger";

	private ErrorLogger() {
	}

	public static void log(Throwable error) {
		Log.e(TAG, String.valueOf(error.getMessage()), error);
	}

	public static void log(String tag, String message) {
		Log.e(tag, message);
	}
}
