/*
 * Holds one mutable static int set to a fixed literal, not read from R.
 */
package res;

public final class MiscResourceIds {
    public static int miscResource = 2131167076;
}
