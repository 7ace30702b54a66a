/*
 * Holds four public static int ids that are not final, so code can reassign them.
 */
package app.resources9;

public final class ResourceIdsA {

    public static int colorPrimaryId =  2130971088;
    public static int colorAccentId =  2130971534;
    public static int textStyleId =  2130972111;
    public static int iconSizeId =  2130972113;
}
