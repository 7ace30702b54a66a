package animations;

/**
 * Resource ids (raw animations) that the code of the app reads under these names;
 * each points at the app's R. The fields are not final, like the other id holders.
 */
public final class AnimationIds {
    public static int welcomeAnimation = com.calnono.one.pl.app.R.raw.welcome_animation;
}
