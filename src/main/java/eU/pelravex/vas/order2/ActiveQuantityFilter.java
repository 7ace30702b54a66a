/*
 * Event filter that passes only quantity configs for which OrderLineUtils.isEqualAmount holds, the
 * same test that QuantityPickerBinder.shouldShow negates.
 */
package eu.pelravex.vas.order2;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.amount2.QuantityConfig;

import ui.product.OrderLineUtils;

public class ActiveQuantityFilter implements EventFilter<QuantityConfig> {

    public static final ActiveQuantityFilter INSTANCE = new ActiveQuantityFilter();

    @Override
    public boolean accepts(QuantityConfig config) {
        return OrderLineUtils.isEqualAmount(config);
    }
}
