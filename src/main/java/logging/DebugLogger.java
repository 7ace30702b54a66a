package logging;

/**
 * A named debug log; callers check isEnabled before building a message.
 */
public interface DebugLogger {

	boolean isEnabled();

	void log(String message);
}
