package app.resources3;

/**
 * Holds ids of resources.
 */
public final class ResourceIdsExtra {

    /**
     * Layout ids of the bindings that inflate them, copied from R.layout when the class loads; not
     * final, so reassignable.
     */
    public static int firstExtraId = com.calnono.one.pl.app.R.layout.load_session_fragment;
    public static int secondExtraId = com.calnono.one.pl.app.R.layout.session_fake_pg_view;
}
