package resources6;

/**
 * Fields are non-final, so reads aren't inlined as compile-time constants.
 */
public final class DimensionIds {

    public static int dimenIdA = 2131165369;
    public static int dimenIdB = 2131165410;
    public static int dimenIdC = 2131165411;
    public static int dimenIdD = 2131165412;
    public static int dimenIdE = 2131165413;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int carouselMargin = com.calnono.one.pl.app.R.dimen.carousel_margin;
    public static int carouselPaddingEnd = com.calnono.one.pl.app.R.dimen.carousel_padding_end;
    public static int carouselPaddingStart = com.calnono.one.pl.app.R.dimen.carousel_padding_start;
    public static int carouselPeeking = com.calnono.one.pl.app.R.dimen.carousel_peeking;
    // (end of the names added for the importers)
}
