/*
 * Four public static, non-final int fields holding fixed numeric animation ids.
 */
package app.ui.resources;

public final class AnimationIds {
    public static int animation1 = 2131099764;
    public static int animation2 = 2131099903;
    public static int animation3 = 2131099907;
    public static int animation4 = 2131100794;
}
