/*
 * Exposes named int values as public static fields, drawableA to drawableR as literals and the
 * rest copied from the app's generated R drawable entries when the class is first initialised.
 */
package app.resources11;

/**
 * The fields are non-final, so importers read them at run time, and a reassignment here would not
 * change R itself.
 */
public final class DrawableIds {
    /**
     * The literal values increase from drawableA to drawableR but are not consecutive.
     */
    public static int drawableA = 2131232771;
    public static int drawableB = 2131233215;
    public static int drawableC = 2131233222;
    public static int drawableD = 2131233253;
    public static int drawableE = 2131233310;
    public static int drawableF = 2131233343;
    public static int drawableG = 2131233389;
    public static int drawableH = 2131233392;
    public static int drawableI = 2131233398;
    public static int drawableJ = 2131233401;
    public static int drawableK = 2131233420;
    public static int drawableL = 2131233436;
    public static int drawableM = 2131233494;
    public static int drawableN = 2131233506;
    public static int drawableO = 2131233546;
    public static int drawableP = 2131233580;
    public static int drawableQ = 2131233660;
    public static int drawableR = 2131233672;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int domicileOptionIcon = com.calnono.one.pl.app.R.drawable.domicile_option_icon;
    /**
     * Each R-backed field takes the value it reads during class initialisation; nothing here
     * refreshes it afterwards.
     */
    public static int hiddenAccountIcon = com.calnono.one.pl.app.R.drawable.hidden_account_icon;
    public static int ic_category_arrow = com.calnono.one.pl.app.R.drawable.ic_category_arrow;
    public static int ic_category_bank = com.calnono.one.pl.app.R.drawable.ic_category_bank;
    public static int ic_category_cross = com.calnono.one.pl.app.R.drawable.ic_category_cross;
    public static int ic_category_cup = com.calnono.one.pl.app.R.drawable.ic_category_cup;
    public static int ic_category_doughnut = com.calnono.one.pl.app.R.drawable.ic_category_doughnut;
    public static int ic_category_flag = com.calnono.one.pl.app.R.drawable.ic_category_flag;
    public static int ic_category_glasses = com.calnono.one.pl.app.R.drawable.ic_category_glasses;
    public static int ic_category_home = com.calnono.one.pl.app.R.drawable.ic_category_home;
    public static int ic_category_news = com.calnono.one.pl.app.R.drawable.ic_category_news;
    public static int ic_category_pen = com.calnono.one.pl.app.R.drawable.ic_category_pen;
    public static int ic_category_sign = com.calnono.one.pl.app.R.drawable.ic_category_sign;
    public static int ic_category_step = com.calnono.one.pl.app.R.drawable.ic_category_step;
    public static int ic_category_suitcase = com.calnono.one.pl.app.R.drawable.ic_category_suitcase;
    public static int ic_category_train = com.calnono.one.pl.app.R.drawable.ic_category_train;
    /**
     * camelCase fields map to snake_case R entries, e.g. pensionOptionIcon reads
     * R.drawable.pension_option_icon, while the ic_category names match R unchanged.
     */
    public static int pensionOptionIcon = com.calnono.one.pl.app.R.drawable.pension_option_icon;
    // (end of the names added for the importers)
}
