/*
 * Receives the current position as an int through onPositionChanged.
 */
package listing;

public interface PositionListener {
    void onPositionChanged(int currentPosition);
}
