/*
 * Routes operation outcomes to three actions supplied by the caller and keeps no other state. It
 * registers on the event source with AuthActions.unauthorizedErrors as the filter argument;
 * onEvent runs the success action for a successful event and the failure action otherwise. From
 * the ResultErrorListener side, onError also runs the failure action, and onResult runs the
 * Action3 handler.
 */
package app.offline.events;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.functional.Action3;

import operation.binding.ResultErrorListener;

public class OperationResultListener implements ResultErrorListener<Void, NetworkResult>, EventListener<OperationResultEvent<?, ?, ?, ?>> {

    private VoidAction successAction;
    private VoidAction failureAction;
    private Action3 resultHandler;

    public OperationResultListener(EventSource<?extends OperationResultEvent<AuthActions.AuthError, ?, Void, Void>> eventSource, VoidAction successAction,
                                   Action3 resultAction, VoidAction failureAction) {
        this.successAction = successAction;
        this.resultHandler = resultAction;
        this.failureAction = failureAction;
        // Registration happens in the constructor, so the listener is active as soon as it is
        // built.
        eventSource.registerListener(AuthActions.unauthorizedErrors, this);
    }

    private void notifyCompleted() {
        resultHandler.run();
    }

    private void runFailureAction() {
        failureAction.execute();
    }

    @Override
    public void onEvent(OperationResultEvent<?, ?, ?, ?> event) {
        if (event.isSuccessful()) {
            successAction.execute();
        } else {
            runFailureAction();
        }
    }

    @Override
    public void onError(NetworkResult error) {
        runFailureAction();
    }

    @Override
    public void onResult(Void result) {
        // The Void result carries nothing; the result arriving is what triggers the handler.
        notifyCompleted();
    }
}
