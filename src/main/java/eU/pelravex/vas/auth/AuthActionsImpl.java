/*
 * Holds two action entries, one per AuthError, each built on the destroy notifier, state registry
 * and cycle notifier given at construction. The subscribe methods register handlers with the
 * matching entry. bindTo hands this object's handlers and buses to another AuthActions. allEvents
 * merges the cycle buses of both entries into one source.
 */
package eu.pelravex.vas.auth;

import app.update4.AppUpdateInfo;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionEntry;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.FailureType;

public class AuthActionsImpl implements AuthActions {

    private ActionEntry<AuthError, LoginRequest, Void, Void> unauthorizedAction;
    private ForbiddenHandler forbiddenAction;

    private CompositeEventSource<CycleEvent<AuthError, ?>> events = new CompositeEventSource<>();

    public AuthActionsImpl(DestroyNotifier destroyNotifier,
            StateRegistry registry,
            SafeCycleNotifier cycleNotifier) {
        // The forbidden entry gets this SavedStateHolder as its StateRegistry, while the
        // unauthorized entry below gets the registry itself.
        SavedStateHolder savedState = new SavedStateHolder(registry, "AuthActionsInner.RESTORER");

        forbiddenAction = new ForbiddenHandler(destroyNotifier, savedState, "FORBIDDEN", cycleNotifier);
        unauthorizedAction = new ActionEntry<>(destroyNotifier, registry, "UNAUTHORIZED", cycleNotifier);

        // The identity mapping passes each cycle event through unchanged; because both sources are
        // added here, allEvents covers both entries from construction on.
        events.addSource(Functions.identity(), forbiddenAction.getCycleBus());
        events.addSource(Functions.identity(), unauthorizedAction.getCycleBus());
    }

    @Override
    public void subscribeUnauthorized(final ValueAction<? super LoginRequest> listener,
            EventSource<? extends OperationResultEvent<AuthError, LoginRequest, Void, Void>> results,
            EventSource<? extends CycleEvent<AuthError, LoginRequest>> cycle) {
        unauthorizedAction.register(AuthError.UNAUTHORIZED, listener, results, cycle);
    }

    @Override
    public void subscribeForbidden(final VoidAction runnable,
            EventSource<? extends OperationResultEvent<AuthError, Void, AppUpdateInfo, FailureType>> results,
            EventSource<? extends CycleEvent<AuthError, Void>> cycle) {
        // fromRunnable adapts the VoidAction to the callback type the entry registers.
        forbiddenAction.register(AuthError.FORBIDDEN, ActionCallbacks.fromRunnable(runnable), results, cycle);
        // The runnable is also stored, so getTarget and bindTo return null until
        // subscribeForbidden has run.
        forbiddenAction.target = runnable;
    }

    public ValueAction<LoginRequest> unauthorizedResult() {
        return unauthorizedAction.getLazyAction();
    }

    /**
     * Subscribes the other AuthActions with this side's forbidden target and unauthorized action,
     * along with each entry's event and cycle buses.
     */
    public void bindTo(AuthActions actions) {
        actions.subscribeForbidden(forbiddenAction.target, forbiddenAction.getEventBus(), forbiddenAction.getCycleBus());
        actions.subscribeUnauthorized(unauthorizedAction.getAction(), unauthorizedAction.getEventBus(),
                unauthorizedAction.getCycleBus());
    }

    public EventSource<OperationResultEvent<AuthError, LoginRequest, Void, Void>> unauthorizedEvent() {
        return unauthorizedAction.getEventBus();
    }

    public EventSource<CycleEvent<AuthError, ?>> allEvents() {
        return events;
    }

    public EventSource<OperationResultEvent<AuthError, Void, AppUpdateInfo, FailureType>> forbiddenEvent() {
        return forbiddenAction.getEventBus();
    }

    public VoidAction getTarget() {
        return forbiddenAction.target;
    }

    /**
     * An ActionEntry that adds a field keeping the forbidden VoidAction, which subscribeForbidden
     * sets and bindTo reads.
     */
    private static class ForbiddenHandler extends ActionEntry<AuthError, Void, AppUpdateInfo, FailureType> {

        VoidAction target;

        public ForbiddenHandler(DestroyNotifier destroyNotifier,
                StateRegistry savedState,
                String name,
                SafeCycleNotifier cycleNotifier) {
            super(destroyNotifier, savedState, name, cycleNotifier);
        }
    }
}
