package notification;

import com.zennotor.util.Action1;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

import io.reactivex.disposables.Disposable;

/**
 * Waits, from construction on, for the next event of one class on the interaction event stream and
 * hands that one event to the callback; later events are not delivered.
 */
public class AwaitObjectEvent<TEvent> {
    private final Disposable subscription;

    public AwaitObjectEvent(IInteractionEventAggregator eventAggregator, Class<TEvent> eventClass, final Action1<TEvent> resultCallback) {
        subscription = eventAggregator.getStream(eventClass)
                .take(1)
                .subscribe(resultCallback::call);
    }
}
