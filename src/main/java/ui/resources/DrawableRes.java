/*
 * Maps five generic names to drawable resource ids from the unqualified R, which resolves to this
 * package.
 */
package ui.resources;

public final class DrawableRes {

    public static int drawableOne = R.drawable.ic_camera;
    public static int drawableTwo = R.drawable.baseline_add_24;
    public static int drawableThree = R.drawable.ic_settings;
    public static int drawableFour = R.drawable.ic_edit;
    public static int drawableFive = R.drawable.ic_launcher_background;

}
