/*
 * Lets a component route network failures into query event channels. Each subscription pairs a
 * converter from the failure, an Exception or an Integer status code, to a result type with a
 * composite channel carrying that type.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import com.dorrebex.android.logic.event.CompositeEventSource;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.network.ExceptionResult;
import eu.pelravex.operations.network.StatusCodeResult;

public interface NetworkErrorSubscriptions<Q> {

    <E extends ExceptionResult> void subscribeNetworkErrors(
            Converter<? super Exception, ? extends E> converter,
            CompositeEventSource<QueryEvent<Q, E>> channel);

    <E extends StatusCodeResult> void subscribeStatusErrors(
            Converter<? super Integer, ? extends E> converter,
            CompositeEventSource<QueryEvent<Q, E>> channel);

}
