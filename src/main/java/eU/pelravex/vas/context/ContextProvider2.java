package eu.pelravex.vas.context;

/**
 * Anyone who can have a main type of context
 */
public interface ContextProvider2 {
    /**
     * Application Context accessor
     */
    AppContext getAppContext();
}
