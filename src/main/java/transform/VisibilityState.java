/*
 * Holds a single visibility flag that is false until setVisible is called.
 */
package transform;

public final class VisibilityState {
    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
