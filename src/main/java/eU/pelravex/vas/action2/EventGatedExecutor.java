/*
 * Runs a target action and keeps a subscription on an event source until an event arrives whose
 * mapped param equals the last executed param. execute stores the pair (TRUE, param) in a
 * StateHolder keyed by the class name plus initKey, subscribes, and then runs the target. accepts
 * compares each event's mapped param with the stored one through the checker, and onEvent drops
 * the subscription, clears the state and forwards the event. The constructor subscribes at once,
 * so events are checked against whatever state the holder already has.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;

import app.events.filter.AndPredicate;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.functional.StateHolder;
import eu.pelravex.vas.matchers.Pair2;
import eu.pelravex.vas.util.ObjectUtils;

/**
 * Passes each param to the target action and waits for the event matching that param,
 * which is then forwarded to the listener.
 */
public final class EventGatedExecutor<Event, P> implements EventListener<Event>, EventFilter<Event>, ValueAction<P> {
    private app.collect.Converter<? super Event, ? extends P> mapper;
    private EventSource<? extends Event> source;
    /**
     * True while registered on the source, which makes repeated subscribe or unsubscribe calls do
     * nothing.
     */
    private boolean gated = false;
    private EqualityChecker<? super P> checker;
    private ValueAction<? super P> target;
    private EventListener<? super Event> listener;
    private final AndPredicate<Event> eventSubscription;
    private StateHolder<Pair2<Boolean, P>> sourceHolder;

    private EventGatedExecutor(final StateRegistry registry, final String initKey, final ValueAction<? super P> target,
								final EventListener<? super Event> listener, final EqualityChecker<? super P> checker, final app.collect.Converter<? super Event, ? extends P> mapper,
                               final EventSource<? extends Event> source, final EventFilter<? super Event> eventFilter) {
        super();
        this.checker = checker;
        this.mapper = mapper;
        this.source = source;
        this.target = target;
        this.listener = listener;
        // Both eventFilter and this instance's accepts() must pass.
        this.eventSubscription = new AndPredicate<Event>().and(eventFilter).and(this);
        this.sourceHolder = new StateHolder<>(registry, EventGatedExecutor.class.getName() + initKey);
        subscribe();
    }

    public static <Event, P> EventGatedExecutor<Event, P> create(final StateRegistry registry, final String initKey, final ValueAction<? super P> target, final EventListener<? super Event> listener, final EventSource<? extends Event> source,
                                                                 final EqualityChecker<? super P> equalityChecker, final app.collect.Converter<? super Event, ? extends P> mapper, final EventFilter<? super Event> eventFilter) {
        return new EventGatedExecutor<Event, P>(registry, initKey, target, listener, equalityChecker, mapper, source, eventFilter);
    }

    private void subscribe() {
        if (!gated) {
            gated = true;
            source.registerListener(eventSubscription, this);
        }
    }

	private void unsubscribe() {
        if (gated) {
            gated = false;
            source.unregisterListener(eventSubscription, this);
		}
	}

    @Override
    public void execute(final P param) {
        // Storing the param before subscribing and running the target means an event the target
        // raises synchronously already matches; a second execute before completion replaces the
        // earlier param, whose event then no longer matches.
        sourceHolder.setState(new Pair2<>(Boolean.TRUE, param));
        subscribe();
        target.execute(param);
	}

    @Override
    public boolean accepts(final Event param) {
        final Pair2<Boolean, P> bundle = sourceHolder.getState();
        // When no pair is stored, as before any execute or after a completed one, every event is
        // rejected.
        if (bundle == null) {
            return false;
        }

        final P v = bundle.second;
        // With stored (TRUE, 7), an event that maps to 7 passes and one that maps to 8 does not.
        return ObjectUtils.isTrue(bundle.first) && checker.areEqual(v, mapper.convert(param));
    }

    @Override
    public void onEvent(final Event event) {
        // Unsubscribing and clearing the state first means later matching events are ignored until
        // the next execute.
        unsubscribe();
        sourceHolder.setState(null);
        listener.onEvent(event);
    }
}
