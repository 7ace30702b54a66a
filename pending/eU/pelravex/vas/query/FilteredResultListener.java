package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;
import binding.Listener;
import binding.ResultTransformer;
import app.collect.Converter;

public class FilteredResultListener<T,E> implements Listener<T> {
    private EventFilter<? super T> filter;
    private Listener<? super T> delegate;
    private ResultTransformer<? super E> errorHandler;
    private final Converter<? super T, ? extends E> mapper;

    public FilteredResultListener(EventFilter<? super T> filter,
                                  Listener<? super T> delegate,
                                  ResultTransformer<? super E> errorHandler,
                                  Converter<? super T, ? extends E> mapper) {
        this.filter = filter;
        this.delegate = delegate;
        this.errorHandler = errorHandler;
        this.mapper = mapper;
    }

    @Override
    public void onResult(T event) {
        // Each event goes to exactly one side. Accepted events reach the delegate, and rejected
        // ones are converted by mapper and reported through errorHandler.onError.
        if (filter.accepts(event)) {
            delegate.onResult(event);
        } else {
            errorHandler.onError(mapper.convert(event));
        }
    }
}
