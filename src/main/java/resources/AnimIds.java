package resources;

/**
 * Resource ids (animations) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class AnimIds {
    public static int downInEnter = com.calnono.one.pl.app.R.anim.down_in_enter;
    public static int downInPopExit = com.calnono.one.pl.app.R.anim.down_in_pop_exit;
    public static int popEnter = com.calnono.one.pl.app.R.anim.pop_enter;
    public static int popExit = com.calnono.one.pl.app.R.anim.pop_exit;
    public static int pushEnter = com.calnono.one.pl.app.R.anim.push_enter;
    public static int pushExit = com.calnono.one.pl.app.R.anim.push_exit;
    // The flame toast slides in from and out to the edge it is shown at.
    public static int topEnter = com.calnono.one.pl.app.R.anim.flame_toast_top_enter;
    public static int topExit = com.calnono.one.pl.app.R.anim.flame_toast_top_exit;
    public static int bottomEnter = com.calnono.one.pl.app.R.anim.flame_toast_bottom_enter;
    public static int bottomExit = com.calnono.one.pl.app.R.anim.flame_toast_bottom_exit;
}
