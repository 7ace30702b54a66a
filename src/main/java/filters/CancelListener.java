/*
 * The callback FilterIntentHandler uses to report that filter selection was cancelled.
 */
package filters;

public interface CancelListener {
	void notifyCancelled();
}
