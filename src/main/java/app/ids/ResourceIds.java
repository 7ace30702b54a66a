/*
 * Holds one public, non-final static resource ID that any code can read or reassign.
 */
package app.ids;

public final class ResourceIds {
    public static int resourceId = 2131434135;
}
