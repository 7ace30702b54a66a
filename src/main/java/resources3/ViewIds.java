package resources3;

/**
 * Android view resource ids; each must match the generated resource table.
 */
public final class ViewIds {
    public static int viewIdA = 2131430630;

    public static int viewIdB = 2131433472;
}
