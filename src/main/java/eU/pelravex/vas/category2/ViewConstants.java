/*
 * Holds a fixed scale factor of 0.9, exposed only through getScale.
 */
package eu.pelravex.vas.category2;

public final class ViewConstants {

    private static final float SCALE = 0.9F;

    public static final float getScale() {
        return SCALE;
    }

}
