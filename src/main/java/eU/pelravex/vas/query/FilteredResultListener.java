/*
 * Splits results by a filter. Accepted results go unchanged to the delegate result listener.
 * Rejected ones are turned by the mapper into an error value and reported to the error listener.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import operation.binding.ResultListener;
import operation.binding.ErrorListener;
import app.collect.Converter;

public class FilteredResultListener<T,E> implements ResultListener<T> {
    private EventFilter<? super T> filter;
    private ResultListener<? super T> delegate;
    private ErrorListener<? super E> errorHandler;
    private final Converter<? super T, ? extends E> mapper;

    public FilteredResultListener(EventFilter<? super T> filter,
                                  ResultListener<? super T> delegate,
                                  ErrorListener<? super E> errorHandler,
                                  Converter<? super T, ? extends E> mapper) {
        this.filter = filter;
        this.delegate = delegate;
        this.errorHandler = errorHandler;
        this.mapper = mapper;
    }

    @Override
    public void onResult(T event) {
        if (filter.accepts(event)) {
            delegate.onResult(event);
        } else {
            // The rejected result itself is the input to the mapper, so the error is derived from
            // it; the delegate never sees this result.
            errorHandler.onError(mapper.convert(event));
        }
    }
}
