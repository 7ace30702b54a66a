/*
 * Eight drawable resource ids stored as plain int literals in public, non-final static fields, so
 * any code can reassign them at runtime.
 */
package app.contactless2;

public final class DrawableIds {
    public static int drawableIdA = 2131623981;
    public static int drawableIdB = 2131624286;
    public static int drawableIdC = 2131624354;
    public static int drawableIdD = 2131624537;
    public static int drawableIdE = 2131624592;
    public static int drawableIdF = 2131624594;
    public static int drawableIdG = 2131624595;
    public static int drawableIdH = 2131624596;
}
