package unnamed;

import eu.pelravex.vas.app.context.AllContexts;

/**
 * Helpers for the marketplace contexts.
 */
public final class ContextsUtils {

    private ContextsUtils() {
    }

    /**
     * Empty means no contexts at all, or none of context id, location and place set.
     */
    public static boolean isEmpty(AllContexts contexts) {
        return contexts == null
                || (contexts.getContextId() == null
                && contexts.getLocationParam() == null
                && contexts.getPlaceContext() == null);
    }
}
