/*
 * Wires the FORBIDDEN and UNAUTHORIZED auth-error states onto an AuthActions target. execute first
 * creates one result-event dispatcher and one cycle-event dispatcher. It then builds a FORBIDDEN
 * executor around a HelloActionCreator and passes it to subscribeForbidden with those same
 * dispatchers. Finally it builds an AuthCommandFactory whose state-event callback wraps that same
 * forbidden action, and subscribes it as the UNAUTHORIZED executor with a fresh pair of
 * dispatchers. The injected collaborators are stored once in the constructor and only read
 * afterwards.
 */
package app.auth;

import app.auth.params.HelloCallbackFactory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.StateRegistry;

import eu.pelravex.operations.event.OperationResultEvent;

import eu.pelravex.vas.action2.BaseActionExecutorFactory;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.AuthCommandFactory;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.RequestContext;

import eu.pelravex.vas.navigation.BackHandler;

import app.comparators.Equalities;
import intents.IntentCaller;
import app.update4.AppUpdateInfo;

import app.widget2.WidgetMarker;

import valsarex.hello.HelloOperations;

public class AuthStatusExecutor extends BaseActionExecutorFactory<AuthActions.AuthError, Object, AuthActions> {
    private AuthSession session;
    private RequestContext stateRestorer;
    private BackHandler actionHandler;
    private DialogManager dialogFactory;
    private IntentCaller sessionContext;
    private HelloCallbackFactory helloCallbackFactory;
    private WidgetMarker authPresenter;
    private HelloOperations eventBinder;

    public AuthStatusExecutor(StateRegistry stateRegistry, String str, AuthSession authSession, RequestContext requestContext, BackHandler backHandler, DialogManager dialogManager, IntentCaller intentCaller, HelloCallbackFactory helloCallbackFactory, WidgetMarker widgetMarker, HelloOperations helloOperations) {
        // Besides the registry and name, the base class receives the default equality, which it
        // uses to compare values.
        super(stateRegistry, str, Equalities.defaultEquality());
        this.session = authSession;
        this.stateRestorer = requestContext;
        this.actionHandler = backHandler;
        this.dialogFactory = dialogManager;
        this.sessionContext = intentCaller;
        this.helloCallbackFactory = helloCallbackFactory;
        this.authPresenter = widgetMarker;
        this.eventBinder = helloOperations;
    }

    /**
     * The dispatcher objects passed here are the same ones execute later hands to
     * subscribeForbidden. Events raised by this executor therefore land on the dispatchers that
     * subscription listens to.
     */
    private ValueAction<Void> createForbiddenAction(SimpleEventDispatcher<OperationResultEvent<AuthActions.AuthError, Void, AppUpdateInfo, FailureType>> simpleEventDispatcher, SimpleEventDispatcher<CycleEvent<AuthActions.AuthError, Void>> simpleEventDispatcher2) {
        return createExecutor(AuthActions.AuthError.FORBIDDEN, new HelloActionCreator(this.stateRestorer, this.session, this.actionHandler, this.dialogFactory, this.sessionContext), simpleEventDispatcher, simpleEventDispatcher2);
    }

    private void registerHelloAction(AuthActions authActions, ValueAction<Void> valueAction, SimpleEventDispatcher<OperationResultEvent<AuthActions.AuthError, Void, AppUpdateInfo, FailureType>> simpleEventDispatcher) {
        // The factory's callback re-runs the forbidden action through
        // ActionCallbacks.withStateEvents. It is tied to the shared result dispatcher, the request
        // context's state restorer and a fixed key, and is tagged FORBIDDEN.
        AuthCommandFactory authCommandFactory = new AuthCommandFactory(this.helloCallbackFactory, ActionCallbacks.withStateEvents(valueAction, simpleEventDispatcher, this.stateRestorer.getStateRestorer(), "AuthStatusesConfiguration.HELLO_ACTION_FOR_AUTHENTICATE", Equalities.defaultEquality(), AuthActions.AuthError.FORBIDDEN), this.authPresenter, this.session, this.stateRestorer.getStateRestorer(), this.eventBinder);
        // These raw-typed dispatchers are new on every call. They are shared only between the
        // UNAUTHORIZED executor and its own subscription, not with the forbidden pair.
        SimpleEventDispatcher simpleEventDispatcher2 = new SimpleEventDispatcher<>();
        SimpleEventDispatcher simpleEventDispatcher3 = new SimpleEventDispatcher<>();
        authActions.subscribeUnauthorized(createExecutor(AuthActions.AuthError.UNAUTHORIZED, authCommandFactory, simpleEventDispatcher2, simpleEventDispatcher3), simpleEventDispatcher2, simpleEventDispatcher3);
    }

    private void registerUnauthorizedAction(AuthActions authActions, ValueAction<Void> valueAction, SimpleEventDispatcher<OperationResultEvent<AuthActions.AuthError, Void, AppUpdateInfo, FailureType>> simpleEventDispatcher, SimpleEventDispatcher<CycleEvent<AuthActions.AuthError, Void>> simpleEventDispatcher2) {
        // fromValue adapts the Void-taking action into the VoidAction that subscribeForbidden
        // takes, with null as the fixed argument.
        authActions.subscribeForbidden(ActionCallbacks.fromValue(valueAction, null), simpleEventDispatcher, simpleEventDispatcher2);
    }

    @Override
    protected String translateName(AuthActions.AuthError authError) {
        // Uses the enum constant's declared name, so FORBIDDEN becomes "FORBIDDEN".
        return authError.name();
    }

    @Override
    public void execute(AuthActions authActions) {
        SimpleEventDispatcher<OperationResultEvent<AuthActions.AuthError, Void, AppUpdateInfo, FailureType>> simpleEventDispatcher = new SimpleEventDispatcher<>();
        SimpleEventDispatcher<CycleEvent<AuthActions.AuthError, Void>> simpleEventDispatcher2 = new SimpleEventDispatcher<>();
        // The forbidden action is built once and must exist before both registrations, because
        // each of them takes it as an argument.
        ValueAction<Void> createForbiddenAction = createForbiddenAction(simpleEventDispatcher, simpleEventDispatcher2);
        registerUnauthorizedAction(authActions, createForbiddenAction, simpleEventDispatcher, simpleEventDispatcher2);
        registerHelloAction(authActions, createForbiddenAction, simpleEventDispatcher);
    }
}
