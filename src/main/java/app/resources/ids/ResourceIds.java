/*
 * Two resource identifiers exposed as reassignable public static int fields.
 */
package app.resources.ids;

public final class ResourceIds {
    public static int resourceOne = 0x7F0E0021;
    public static int resourceTwo = 0x7F0E018C;
}
