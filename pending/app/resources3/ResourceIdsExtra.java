package app.resources3;

/**
 * Holds ids of resources.
 */
public final class ResourceIdsExtra {

    /**
     * Copied from R.id when the class loads; not final, so reassignable.
     */
    public static int firstExtraId = R.id.extra_one;
    public static int secondExtraId = R.id.extra_two;
}
