package app.scroll;

/**
 * Listener for changing the scroll position
 */
public interface PositionListener {
	/**
	 * Set scroll position
	 *
	 * @param position 0-1
	 */
	void setPosition(float position);
}
