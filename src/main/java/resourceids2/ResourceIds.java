/*
 * Holds integer ids as public static fields of two kinds: literal values, and values copied from
 * the app's generated R.id class when this class initializes. The fields are not final, so they
 * are not compile-time constants and cannot serve as switch case labels. Any assignment by other
 * code changes the value every reader sees. Literal fields keep their written values whatever the
 * resource build produces, while R-backed fields take whatever R holds.
 */
package resourceids2;

public final class ResourceIds {
    /**
     * Only A through J pair with a 0 companion; K to Z have none. Values rise with the letter but
     * not always in steps of one, so none can be worked out from its neighbours: resourceI is
     * 2131427799 while resourceJ is 2131427805.
     */
    public static int resourceA = 2131427791;
    /**
     * The 0 companions form their own run. resourceA0 (2131432569) through resourceI0 (2131432577)
     * are one apart, then resourceJ0 jumps to 2131433575.
     */
    public static int resourceA0 = 2131432569;
    public static int resourceB = 2131427792;
    public static int resourceB0 = 2131432570;
    public static int resourceC = 2131427793;
    public static int resourceC0 = 2131432571;
    public static int resourceD = 2131427794;
    public static int resourceD0 = 2131432572;
    public static int resourceE = 2131427795;
    public static int resourceE0 = 2131432573;
    public static int resourceF = 2131427796;
    public static int resourceF0 = 2131432574;
    public static int resourceG = 2131427797;
    public static int resourceG0 = 2131432575;
    public static int resourceH = 2131427798;
    public static int resourceH0 = 2131432576;
    public static int resourceI = 2131427799;
    public static int resourceI0 = 2131432577;
    public static int resourceJ = 2131427805;
    public static int resourceJ0 = 2131433575;
    /**
     * From K on, the gaps vary. resourceL is 2131427807, resourceM is 2131427809 and resourceN is
     * 2131427823.
     */
    public static int resourceK = 2131427806;
    public static int resourceL = 2131427807;
    public static int resourceM = 2131427809;
    public static int resourceN = 2131427823;
    public static int resourceO = 2131427824;
    public static int resourceP = 2131427825;
    public static int resourceQ = 2131427826;
    public static int resourceR = 2131427827;
    public static int resourceS = 2131427828;
    public static int resourceT = 2131427829;
    public static int resourceU = 2131427830;
    public static int resourceV = 2131427831;
    public static int resourceW = 2131427832;
    public static int resourceX = 2131427833;
    public static int resourceY = 2131427841;
    public static int resourceZ = 2131427845;

    /**
     * The lowercase block sits just below the uppercase one: resourceLowerZ is 2131427790, one
     * less than resourceA at 2131427791. resourceLowerA (2131427764) skips one value before
     * resourceLowerB (2131427766).
     */
    public static int resourceLowerA = 2131427764;
    /**
     * The lowercase 0 companions are spread much more widely, from 2131427852 up to
     * resourceLowerZ0 at 2131432568, which is one below resourceA0.
     */
    public static int resourceLowerA0 = 2131427852;
    public static int resourceLowerB = 2131427766;
    public static int resourceLowerB0 = 2131428245;
    public static int resourceLowerC = 2131427767;
    public static int resourceLowerC0 = 2131428250;
    public static int resourceLowerD = 2131427768;
    public static int resourceLowerD0 = 2131428258;
    public static int resourceLowerE = 2131427769;
    public static int resourceLowerE0 = 2131428283;
    public static int resourceLowerF = 2131427770;
    public static int resourceLowerF0 = 2131428284;
    public static int resourceLowerG = 2131427771;
    public static int resourceLowerG0 = 2131428286;
    public static int resourceLowerH = 2131427772;
    public static int resourceLowerH0 = 2131428288;
    public static int resourceLowerI = 2131427773;
    public static int resourceLowerI0 = 2131428289;
    public static int resourceLowerJ = 2131427774;
    public static int resourceLowerJ0 = 2131428290;
    public static int resourceLowerK = 2131427775;
    public static int resourceLowerK0 = 2131428904;
    public static int resourceLowerL = 2131427776;
    public static int resourceLowerL0 = 2131429923;
    public static int resourceLowerM = 2131427777;
    public static int resourceLowerM0 = 2131431103;
    public static int resourceLowerN = 2131427778;
    public static int resourceLowerN0 = 2131431104;
    public static int resourceLowerO = 2131427779;
    public static int resourceLowerO0 = 2131431105;
    public static int resourceLowerP = 2131427780;
    public static int resourceLowerP0 = 2131432364;
    public static int resourceLowerQ = 2131427781;
    public static int resourceLowerQ0 = 2131432367;
    public static int resourceLowerR = 2131427782;
    public static int resourceLowerR0 = 2131432376;
    public static int resourceLowerS = 2131427783;
    public static int resourceLowerS0 = 2131432391;
    public static int resourceLowerT = 2131427784;
    public static int resourceLowerT0 = 2131432392;
    public static int resourceLowerU = 2131427785;
    public static int resourceLowerU0 = 2131432393;
    public static int resourceLowerV = 2131427786;
    public static int resourceLowerV0 = 2131432540;
    public static int resourceLowerW = 2131427787;
    public static int resourceLowerW0 = 2131432541;
    public static int resourceLowerX = 2131427788;
    public static int resourceLowerX0 = 2131432542;
    public static int resourceLowerY = 2131427789;
    public static int resourceLowerY0 = 2131432567;
    public static int resourceLowerZ = 2131427790;
    public static int resourceLowerZ0 = 2131432568;

    // Names the importers read that this holder lacked; each points at the app's R (holders helper).
    public static int budgetIcon = com.calnono.one.pl.app.R.id.budget_icon;
    /**
     * Each name is the camel-case form of its R.id entry, so budgets_scroll becomes budgetsScroll
     * and torla_dex becomes torlaDex. scrollView keeps R's own spelling.
     */
    public static int budgets = com.calnono.one.pl.app.R.id.budgets;
    public static int budgetsScroll = com.calnono.one.pl.app.R.id.budgets_scroll;
    public static int container = com.calnono.one.pl.app.R.id.container;
    public static int contentLayout = com.calnono.one.pl.app.R.id.content_layout;
    public static int divider = com.calnono.one.pl.app.R.id.divider;
    public static int expenseChart = com.calnono.one.pl.app.R.id.expense_chart;
    public static int firstBudgetAmount = com.calnono.one.pl.app.R.id.first_budget_amount;
    public static int firstBudgetCard = com.calnono.one.pl.app.R.id.first_budget_card;
    public static int firstBudgetContainer = com.calnono.one.pl.app.R.id.first_budget_container;
    public static int firstBudgetLimit = com.calnono.one.pl.app.R.id.first_budget_limit;
    public static int firstBudgetPercent = com.calnono.one.pl.app.R.id.first_budget_percent;
    public static int firstBudgetProgress = com.calnono.one.pl.app.R.id.first_budget_progress;
    public static int firstBudgetTitle = com.calnono.one.pl.app.R.id.first_budget_title;
    public static int icon = com.calnono.one.pl.app.R.id.icon;
    public static int loadingTips = com.calnono.one.pl.app.R.id.loading_tips;
    public static int overlay = com.calnono.one.pl.app.R.id.overlay;
    public static int scrollView = com.calnono.one.pl.app.R.id.scrollView;
    /**
     * The second budget has only card, container and title fields. The first and third also have
     * amount, limit, percent and progress.
     */
    public static int secondBudgetCard = com.calnono.one.pl.app.R.id.second_budget_card;
    public static int secondBudgetContainer = com.calnono.one.pl.app.R.id.second_budget_container;
    public static int secondBudgetTitle = com.calnono.one.pl.app.R.id.second_budget_title;
    public static int secondaryIcon = com.calnono.one.pl.app.R.id.secondary_icon;
    public static int summaryText = com.calnono.one.pl.app.R.id.summary_text;
    public static int thirdBudgetAmount = com.calnono.one.pl.app.R.id.third_budget_amount;
    public static int thirdBudgetCard = com.calnono.one.pl.app.R.id.third_budget_card;
    public static int thirdBudgetContainer = com.calnono.one.pl.app.R.id.third_budget_container;
    public static int thirdBudgetLimit = com.calnono.one.pl.app.R.id.third_budget_limit;
    public static int thirdBudgetPercent = com.calnono.one.pl.app.R.id.third_budget_percent;
    public static int thirdBudgetProgress = com.calnono.one.pl.app.R.id.third_budget_progress;
    public static int thirdBudgetTitle = com.calnono.one.pl.app.R.id.third_budget_title;
    public static int toolbar = com.calnono.one.pl.app.R.id.toolbar;
    public static int torlaDex = com.calnono.one.pl.app.R.id.torla_dex;
    public static int tricks = com.calnono.one.pl.app.R.id.tricks;
    public static int tricksSection = com.calnono.one.pl.app.R.id.tricks_section;
    // (end of the names added for the importers)
}
