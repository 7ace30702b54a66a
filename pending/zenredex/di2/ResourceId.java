/*
 * Holds one layout resource id in a mutable public static field.
 */
package zenredex.di2;

public final class ResourceId {

    public static int resourceId = R.layout.fragment_dynamic_inflate;
}
