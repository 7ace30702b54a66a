/*
 * Event filter that accepts a flagged item exactly when FlagUtils.anyFlagOf returns true for it.
 */
package eu.pelravex.vas.order2;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.amount.FlagUtils;
import eu.pelravex.vas.amount.HasFlags;

public class ProductEventFilter implements EventFilter<HasFlags> {

    public static final ProductEventFilter INSTANCE = new ProductEventFilter();

    @Override
    public boolean accepts(HasFlags product) {
        return FlagUtils.anyFlagOf(product);
    }
}
