package notification;

import com.zennotor.util.Action0;
import com.zennotor.vcc.shared.events.IInteractionEventAggregator;
import com.zennotor.vcc.shared.interaction.InteractionObjectState;
import com.zennotor.vcc.shared.interaction.InteractionStateChangedEvent;

import io.reactivex.disposables.Disposable;

/**
 * Waits, from construction on, until the interaction object changes to the given state, then runs
 * the operation once.
 */
public class AwaitStateChangedEvent {
    private final Disposable subscription;

    public AwaitStateChangedEvent(IInteractionEventAggregator eventAggregator, final InteractionObjectState waitForState, final Action0 operation) {
        subscription = eventAggregator.getStream(InteractionStateChangedEvent.class)
                .filter(event -> event.getCurrentState() == waitForState)
                .take(1)
                .subscribe(event -> operation.call());
    }
}
