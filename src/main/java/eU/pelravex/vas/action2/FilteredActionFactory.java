/*
 * Decorates another action creator with a filter and a converter. createAction takes the
 * delegate's action for the same listener and request code. It joins that action with the filter
 * and a second chain through ActionCallbacks.connectBoth. The second chain maps the parameter
 * through converter and reports it to the listener.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import app.collect.Converter;

public class FilteredActionFactory<P, T, E>
        implements WindowActionCreator<P, T, E> {
    private WindowActionCreator<? super P, ? extends T, ? extends E> delegate;
    private EventFilter<? super P> filter;
    private Converter<? super P, ? extends T> converter;

    public FilteredActionFactory(WindowActionCreator<? super P, ? extends T, ? extends E> delegate,
                                 EventFilter<? super P> filter, Converter<? super P, ? extends T> converter) {
        this.delegate = delegate;
        this.filter = filter;
        this.converter = converter;
    }

    @Override
    public ValueAction<? super P> createAction(ResultErrorListener<? super T, ? super E> listener, int requestCode) {
        // The delegate sees the caller's listener and request code unchanged.
        ValueAction<? super P> action = delegate.createAction(listener, requestCode);
        // The chain wraps a callback built from the same listener, so both branches report to it.
        return ActionCallbacks
                .connectBoth(filter, action, ExecutionChain.wrap(ActionCallbacks.fromCallback(listener)).map(converter));
    }
}
