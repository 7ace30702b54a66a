/*
 * Turns events into a result/error callback: each event the predicate accepts is reported as a
 * result, and every other event as an error, with the event itself as the value in both cases.
 */
package eu.pelravex.vas.action2;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;

public class ResultEventListener<Event> implements EventListener<Event> {
    private final ResultErrorListener<? super Event, ? super Event> callback;
    private final EventFilter<? super Event> predicate;

    public ResultEventListener(ResultErrorListener<? super Event, ? super Event> callback, EventFilter<? super Event> predicate) {
        this.callback = callback;
        this.predicate = predicate;
    }

    @Override
    public void onEvent(Event event) {
        if (this.predicate.accepts(event)) {
            this.callback.onResult(event);
        } else {
            this.callback.onError(event);
        }

    }
}
