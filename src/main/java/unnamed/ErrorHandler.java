package unnamed;

/**
 * Handles an exception that a screen or controller caught and went on from: it is logged with
 * the number that marks the place in the code where it was caught.
 */
public final class ErrorHandler {

	private static final String TAG = "ErrorHandler";

	private ErrorHandler() {
	}

	public static void handle(Throwable error, int code) {
		ErrorLogger.log(TAG, "error at " + code + ": " + error);
		ErrorLogger.log(error);
	}
}
