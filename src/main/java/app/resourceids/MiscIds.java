/*
 * Holds one public, mutable static int resource identifier for shared use.
 */
package app.resourceids;

public final class MiscIds {
    public static int miscId = 2131165759;
}
