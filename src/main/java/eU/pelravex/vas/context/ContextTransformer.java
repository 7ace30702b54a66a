package eu.pelravex.vas.context;

/**
 * A transformer of {@link AppContext}.
 */
public interface ContextTransformer
{
    /**
     * Transforms the given embAppContext.
     *
     * @param context the embAppContext to transform.
     * @return the transformed embAppContext.
     */
    AppContext transform(AppContext context);
}
