/*
 * Creates actions that run a target with a param and report back only when a matching event
 * arrives from an event source. createAction wraps the caller's listener so that resultMapper and
 * errorMapper convert the event into a result and an error. It filters events through eventFilter
 * via ResultEventListener and passes everything to EventGatedExecutor, which keeps its saved state
 * under name plus id.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;

public class ActionCreatorImpl<P, Result, E, Event> implements WindowActionCreator<P, Result, E> {
    private final ValueAction<? super P> target;
    private final EventSource<? extends Event> eventSource;
    /**
     * Decides which events ResultEventListener forwards, while gateFilter below narrows which
     * events EventGatedExecutor subscribes to.
     */
    private final EventFilter<? super Event> eventFilter;
    private final EventFilter<? super Event> gateFilter;
    private final EqualityChecker<? super P> paramCheck;
    private final app.collect.Converter<? super Event, ? extends P> paramMapper;
    private final app.collect.Converter<? super Event, ? extends Result> resultMapper;
    private final app.collect.Converter<? super Event, ? extends E> errorMapper;
    private final StateRegistry lifecycleOwner;
    private final String name;

    public ActionCreatorImpl(final ValueAction<? super P> target,
                             final EventSource<? extends Event> eventSource,
                             final StateRegistry lifecycleOwner,
                             final String name,
                             final app.collect.Converter<? super Event, ? extends P> paramMapper,
                             final app.collect.Converter<? super Event, ? extends Result> resultMapper,
                             final app.collect.Converter<? super Event, ? extends E> errorMapper,
                             final EventFilter<? super Event> eventFilter,
                             final EqualityChecker<? super P> paramCheck,
                             final EventFilter<? super Event> gateFilter) {
        this.target = target;
        this.eventSource = eventSource;
        this.lifecycleOwner = lifecycleOwner;
        this.name = name;
        this.paramMapper = paramMapper;
        this.resultMapper = resultMapper;
        this.errorMapper = errorMapper;
        this.eventFilter = eventFilter;
        this.paramCheck = paramCheck;
        this.gateFilter = gateFilter;
    }

    @Override
    public ValueAction<? super P> createAction(final ResultErrorListener<? super Result, ? super E> resultListener, final int id) {
        final MappedResultCallback<Event, Event, Result, E> mappedListener =
                new MappedResultCallback<>(resultListener, resultMapper, resultListener, errorMapper);

        // Concatenating name and id gives each created action its own state key: name "sync" and
        // id 4 give "sync4", so two actions built with the same name and id get the same key.
        return EventGatedExecutor.create(lifecycleOwner, name + id, target,
                new ResultEventListener<>(mappedListener, eventFilter), eventSource,
                paramCheck, paramMapper, gateFilter);
    }
}
