package app.cart;

import app.collect.Converter;

import eu.pelravex.vas.analytics.CustomMetric;
import eu.pelravex.vas.analytics.SimpleCustomMetric;

/**
 * Tracking values of cart actions (declared nowhere; written from CartActions.forQuantity, which
 * sends a quantity as the hit's custom metric).
 */
public final class ActionExecutor {

    /**
     * The metric index of a tracked quantity; the marketplace's other hits (ticket widgets, order
     * history, taxi orders) send their one custom metric at index 1 too.
     */
    private static final int METRIC_INDEX = 1;

    private ActionExecutor() {
    }

    /**
     * Makes the amount the mapper reads from an input into the custom metric of a hit.
     */
    public static <T> Converter<T, CustomMetric> metricOf(final Converter<? super T, ? extends Integer> amountMapper) {
        return input -> new SimpleCustomMetric(METRIC_INDEX, amountMapper.convert(input));
    }
}
