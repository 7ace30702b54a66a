/*
 * Joins a chained action creator with a timestamp, which holds the product id, and a target
 * window.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.navigation.WindowHolder;
import ui.product.HasTimestamp;

public interface ProductDetailsAction
    extends ChainedActionCreator, HasTimestamp, WindowHolder {
}
