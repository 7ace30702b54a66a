package unnamed;

/**
 * Events of the user's session. The inactivity monitor posts the two timeouts; FINISHED (logout,
 * session closed) stops it.
 */
public enum SessionEvent {
	FIRST_TIMEOUT, SECOND_TIMEOUT, FINISHED
}
