/*
 * Builds the two actions behind the orders screen: one that loads the list of months and one that
 * loads the orders of a chosen month. observeFlag provides an operation for OrdersMonthsResult,
 * wraps it with the context's error handling and turns each trigger into a new OrdersListSource.
 * observeMonths provides an operation for OrdersContentResult and maps each incoming Calendar to
 * an OrdersContentSource for that month.
 */
package eu.pelravex.vas.order3;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ServiceOperation;
import listing.ConditionalExecutable;
import operation.binding.Operation;
import operation.binding.OperationProvider;
import operation.binding.ResultListener;

import java.util.Calendar;

public final class OrdersDataSources {

    public static ValueAction<? super Calendar> observeMonths(
            OperationProvider<ServiceOperation, ItemCollectionHolder> operations, RequestContext context,
            final ConditionalExecutable<? super OrdersContentResult> executor,
            final ResultListener<? super OrdersContentResult> listener) {

        final Operation query = operations.provide(OrdersContentResult.class);
        final Converter mapper = calendarMapper();
        // The mapper turns each Calendar passed to the returned action into the request source
        // that the wrapped query runs; results go to listener and the executor is handed along
        // with them.
        return context.getErrors().wrap(query, listener, mapper, executor);
    }

    public static ValueAction<Boolean> observeFlag(
            OperationProvider<ServiceOperation, ItemCollectionHolder> operations, RequestContext context,
            final ResultListener<? super MonthList> result) {

        // Results reach the MonthList listener through OperationFactory.wrapValue, and the boolean
        // result of the adapted action comes from Functions.nullFunction().
        return ActionAdapters.withBooleanResult(
                context.getErrors().wrapSource(operations.provide(OrdersMonthsResult.class),
                        OperationFactory.wrapValue(result), m -> createOrdersSource(m)),
                Functions.nullFunction());
    }

    /**
     * The input is ignored because the months request carries no parameters, so every trigger
     * yields a fresh source.
     */
    private static OrdersListSource createOrdersSource(Object input) {
        return new OrdersListSource();
    }

    private static Converter<? super Calendar, ? extends OrdersContentSource> calendarMapper() {
        return OrdersDataSources::createMonthSource;
    }

    private static OrdersContentSource createMonthSource(Calendar month) {
        // Pairs the month with PageInfo.getDefault(); for example, choosing March builds one
        // OrdersContentSource whose query holds that Calendar under "Month".
        return new OrdersContentSource(new OrdersContentRequest(month, PageInfo.getDefault()));
    }
}
