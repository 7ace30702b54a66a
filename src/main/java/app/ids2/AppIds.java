/*
 * Holds a single mutable static int id, ID_4, for other code to read.
 */
package app.ids2;

public final class AppIds {
    public static int ID_4 = 2131951619;
}
