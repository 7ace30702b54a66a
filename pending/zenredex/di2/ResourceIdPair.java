/*
 * Holds two id resource values in mutable public static fields.
 */
package zenredex.di2;

public final class ResourceIdPair {

    public static int resourceIdFirst = R.id.delete;
    public static int resourceIdSecond = R.id.edit;
}
