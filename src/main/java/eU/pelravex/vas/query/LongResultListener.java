/*
 * A Conditional place context that receives a Long result through deliver.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.context.PlaceContext;

public interface LongResultListener extends Conditional, PlaceContext {
    void deliver(Long result);
}
