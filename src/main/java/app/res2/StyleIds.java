package app.res2;

/**
 * Because these fields are non-final, their values are not inlined and can be changed by any code.
 */
public final class StyleIds {
    public static int styleA = 2131951638;

    public static int styleB = 2131951641;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int blikLoaderAnimation = com.calnono.one.pl.app.R.raw.blik_loader_animation;
    public static int preloaderAnimation = com.calnono.one.pl.app.R.raw.preloader_animation;
    public static int registrationAnimation = com.calnono.one.pl.app.R.raw.registration_animation;
    // (end of the names added for the importers)
}
