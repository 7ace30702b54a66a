/*
 * Callbacks that a TouchHandler reports: drag steps, flings with a start point and velocity, and
 * holds.
 */
package ui.touch;

public interface FlingListener {

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onDrag(float dx, float dy);

    void onHold(float startX, float startY, float millis);
}
