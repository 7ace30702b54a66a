package eu.pelravex.vas.query;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextProvider2;

/**
 * Query that can be subscribed to an {@link AppContext}.
 */
public interface EventSubscriber extends Checkable2, ContextProvider2 {
    /**
     * Subscribes to application context events.
     *
     * @param canvas application context.
     */
    void subscribe(AppContext canvas);
}
