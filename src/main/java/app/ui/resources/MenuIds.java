/*
 * Eight public static int fields with fixed numeric ids; none is final, so any code can reassign
 * them at runtime.
 */
package app.ui.resources;

public final class MenuIds {
    public static int menu1 = 2131230926;
    public static int menu2 = 2131230929;
    public static int menu3 = 2131233164;
    public static int menu4 = 2131233849;
    public static int menu5 = 2131233858;
    public static int menu6 = 2131234124;
    public static int menu7 = 2131234347;
    public static int menu8 = 2131234629;
}
