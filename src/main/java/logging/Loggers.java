package logging;

import android.util.Log;

/**
 * Gives debug loggers that write to logcat under their name; a logger is enabled when logcat
 * lets that tag through at DEBUG level.
 */
public final class Loggers {

	private Loggers() {
	}

	public static DebugLogger getLogger(final String name) {
		return new DebugLogger() {
			@Override
			public boolean isEnabled() {
				return Log.isLoggable(name, Log.DEBUG);
			}

			@Override
			public void log(String message) {
				Log.d(name, message);
			}
		};
	}
}
