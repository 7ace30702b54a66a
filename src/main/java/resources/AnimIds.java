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
}
