package navigation;

/**
 * Resource ids (animations) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class AnimationIds {
    public static int downInEnter = com.calnono.one.pl.app.R.anim.down_in_enter;
    public static int downInExit = com.calnono.one.pl.app.R.anim.down_in_exit;
    public static int downInPopExit = com.calnono.one.pl.app.R.anim.down_in_pop_exit;
    public static int downOutExit = com.calnono.one.pl.app.R.anim.down_out_exit;
    public static int rightInEnter = com.calnono.one.pl.app.R.anim.right_in_enter;
    public static int rightInExit = com.calnono.one.pl.app.R.anim.right_in_exit;
    public static int rightOutPopEnter = com.calnono.one.pl.app.R.anim.right_out_pop_enter;
    public static int rightOutPopExit = com.calnono.one.pl.app.R.anim.right_out_pop_exit;
}
