/*
 * Routes query events to per-state handlers keyed by AuthError. Each subscribe call builds an
 * OperationEventController from the given action, event source and a BatchDispatcher result
 * callback. It registers that controller in the lifecycle registry under a per-state key and
 * stores an adapter over it in an EnumMap. handle looks up the adapter for the incoming state and
 * forwards the event, ignoring states that have no subscription. FORBIDDEN results go through the
 * first constructor handler and UNAUTHORIZED results through the second.
 */
package app.auth;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.StateRegistry;

import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationEventController;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.auth.AuthActions.AuthError;
import eu.pelravex.vas.auth.LoginRequest;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.query.BatchDispatcher;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.NestedEventAdapter;
import eu.pelravex.vas.query.ServiceOperation;

import app.comparators.Equalities;
import app.update4.AppUpdateInfo;

import operation.binding.OperationHandle;

import java.util.EnumMap;
import java.util.Map;

public class AuthStatusEventExecutor implements QueryEventHandler<AuthError, ServiceOperation>, AuthActions {
    /**
     * Holds at most one handler per state, since a second subscription for the same state replaces
     * the earlier map entry.
     */
    private Map<AuthError, QueryEventHandler<Void, ServiceOperation>> executorsByState = new EnumMap<>(AuthError.class);
    private StateRegistry lifecycle;
    private EventSource<? extends QueryEvent<ServiceOperation, OperationCycle>> eventSource;
    /**
     * Each BatchDispatcher wraps one of the handlers passed to the constructor and serves as the
     * result callback for its state.
     */
    private final BatchDispatcher<ServiceOperation, AuthError, Void, AppUpdateInfo, FailureType> forbiddenOperation;
    private final BatchDispatcher<ServiceOperation, AuthError, LoginRequest, Void, Void> unauthorizedOperation;

    public AuthStatusEventExecutor(StateRegistry stateRegistry, EventSource<? extends QueryEvent<ServiceOperation, OperationCycle>> eventSource, QueryEventHandler<OperationResultEvent<AuthError, Void, AppUpdateInfo, FailureType>, ServiceOperation> queryEventHandler, QueryEventHandler<OperationResultEvent<AuthError, LoginRequest, Void, Void>, ServiceOperation> queryEventHandler2) {
        this.lifecycle = stateRegistry;
        this.eventSource = eventSource;
        this.forbiddenOperation = new BatchDispatcher<>(queryEventHandler);
        this.unauthorizedOperation = new BatchDispatcher<>(queryEventHandler2);
    }

    private <Result, Error, Param> void registerStateExecutor(ValueAction<? super Param> valueAction, EventSource<? extends OperationResultEvent<AuthError, Param, Result, Error>> eventSource, OperationEventController.ResultCallback<ServiceOperation, AuthError, Param, Result, Error> resultCallback, AuthError authError) {
        OperationEventController operationEventController = new OperationEventController<>(valueAction, resultCallback, Equalities.defaultEquality());
        // The key ends with the state's string form, so each state registers under its own key in
        // the lifecycle registry.
        operationEventController.register(authError, this.lifecycle, "AuthStatusEventActionExecutor.state_" + authError, this.eventSource, eventSource);
        // The adapter exposes the controller as a QueryEventHandler with a Void first argument,
        // which is the type the map and handle use.
        this.executorsByState.put(authError, new NestedEventAdapter<>(operationEventController, Functions.nullSource()));
    }

    @Override // eu.pelravex.vas.auth.AuthActions
    public void subscribeForbidden(VoidAction voidAction, EventSource<? extends OperationResultEvent<AuthError, Void, AppUpdateInfo, FailureType>> eventSource, EventSource<? extends CycleEvent<AuthError, Void>> eventSource2) {
        // The VoidAction is turned into a ValueAction by fromRunnable so that both states go
        // through the same generic registration.
        registerStateExecutor(ActionCallbacks.fromRunnable(voidAction), eventSource, this.forbiddenOperation, AuthError.FORBIDDEN);
    }

    @Override // eu.pelravex.vas.auth.AuthActions
    public void subscribeUnauthorized(ValueAction<? super LoginRequest> valueAction, EventSource<? extends OperationResultEvent<AuthError, LoginRequest, Void, Void>> eventSource, EventSource<? extends CycleEvent<AuthError, LoginRequest>> eventSource2) {
        registerStateExecutor(valueAction, eventSource, this.unauthorizedOperation, AuthError.UNAUTHORIZED);
    }

    @Override // eu.pelravex.operations.event.QueryEventHandler
    public void handle(AuthError authError, OperationHandle operationHandle, ServiceOperation serviceOperation) {
        QueryEventHandler<Void, ServiceOperation> queryEventHandler = this.executorsByState.get(authError);
        // A state with no subscription yet has no map entry. The event is then dropped without
        // error.
        if (queryEventHandler != null) {
            // The nested handlers are typed Void, so null is passed as their first argument.
            queryEventHandler.handle(null, operationHandle, serviceOperation);
        }
    }
}
