package eu.pelravex.vas.geo;

/**
 * Callback to be executed.
 */
public interface Callback<P> {

    /**
     * Single method, so a lambda or method reference can implement it.
     */
    void accept(P params);

}
