/*
 * Holds a single public static int id that is not final.
 */
package app.resources9;

public final class ResourceIdsB {

    public static int dimenMarginId =  2131166988;
}
