package app.ui.resources;

/**
 * Hard-coded resource IDs in non-final fields. The values are not sorted: view14 restarts below
 * view1 and climbs again. view23 holds the same value as LayoutIds.layout1, so changing only one
 * of them breaks that match.
 */
public final class ViewIds {
    public static int view1 = 2131430568;
    public static int view2 = 2131430569;
    public static int view3 = 2131430571;
    public static int view4 = 2131430572;
    public static int view5 = 2131430605;
    public static int view6 = 2131430609;
    public static int view7 = 2131430908;
    public static int view8 = 2131430909;
    public static int view9 = 2131431779;
    public static int view10 = 2131431783;
    public static int view11 = 2131432212;
    public static int view12 = 2131432527;
    public static int view13 = 2131432554;
    public static int view14 = 2131427497;
    public static int view15 = 2131427498;
    public static int view16 = 2131427530;
    public static int view17 = 2131427531;
    public static int view18 = 2131427694;
    public static int view19 = 2131427952;
    public static int view20 = 2131427977;
    public static int view21 = 2131428630;
    public static int view22 = 2131428823;
    public static int view23 = 2131428862;
    public static int view24 = 2131429777;
    public static int view25 = 2131430298;
    public static int view26 = 2131430427;
    public static int view27 = 2131430428;
    public static int view28 = 2131430429;
    public static int view29 = 2131430430;
    public static int view30 = 2131430432;
    public static int view31 = 2131430433;
    public static int view32 = 2131430437;
    public static int view33 = 2131430438;
    public static int view34 = 2131430493;
    public static int view35 = 2131430557;
    public static int view36 = 2131430559;
    public static int view37 = 2131430565;
    public static int view38 = 2131430566;
    public static int view39 = 2131430567;
}
