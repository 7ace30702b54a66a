/*
 * Mutable pair of horizontal and vertical scale factors, 1 on both axes by default. toString gives
 * text such as 2.0x1.5.
 */
package app.animation;

public class ScaleFactor {

    private float scaleX;
    private float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleFactor() {
        this(1f, 1f);
    }

    public boolean equalsScale(float scaleX, float scaleY) {
        // Uses exact float comparison: values that differ only by rounding count as unequal, and
        // NaN never matches.
        boolean resultX = this.scaleX == scaleX;
        boolean resultY = this.scaleY == scaleY;
        return resultX && resultY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public String toString() {
        return getScaleX() + "x" + getScaleY();
    }
}
