/*
 * A RequestBuilder that turns an AuthInfoResult operation into a Void-taking action whose outcome
 * is reported as AppUpdateInfo. buildAction creates a HelloCallback holding the back handler,
 * dialog manager, intent caller, session and result listener. It registers that callback in the
 * owner's state restorer and builds the hello action through HelloActionFactory. Finally it points
 * a LazyAction, already handed to the callback, at the finished action.
 */
package app.auth;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.actions.LazyAction;

import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth2.AuthInfoResult;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.query.RequestBuilder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.functional.Functions;

import app.update4.AppUpdateInfo;

import eu.pelravex.vas.navigation.BackHandler;
import eu.pelravex.android.dialog.DialogManager;
import intents.IntentCaller;

public class HelloActionCreator extends RequestBuilder<Void, AppUpdateInfo, AuthInfoResult, FailureType> {
    private AuthSession authenticator;
    private BackHandler callbackBinder;
    private DialogManager dialogFactory;
    private IntentCaller sessionContext;

    public HelloActionCreator(RequestContext requestContext, AuthSession authSession, BackHandler backHandler, DialogManager dialogManager, IntentCaller intentCaller) {
        // The identity function is passed as the base class's mapping function, and
        // AuthInfoResult.class is passed as the result type.
        super(requestContext, AuthInfoResult.class, Functions.identity());
        this.authenticator = authSession;
        this.callbackBinder = backHandler;
        this.dialogFactory = dialogManager;
        this.sessionContext = intentCaller;
    }

    @Override // eu.pelravex.vas.query.RequestBuilder
    protected ValueAction<? super Void> buildAction(Operation<ServiceOperation, AuthInfoResult> operation, RequestContext requestContext, String str, ResultListener<? super AppUpdateInfo> resultListener) {
        // The callback needs an action to hold before the hello action exists. The LazyAction
        // breaks this cycle: it starts empty and is filled by setRealAction once the action has
        // been built.
        LazyAction lazyAction = new LazyAction();
        HelloCallback helloCallback = new HelloCallback(this.callbackBinder, this.dialogFactory, this.sessionContext, this.authenticator, resultListener, VasContext.getInstance(), VasContext.getInstance().getKeyStore(), VasContext.getInstance().getErrorMessages(), lazyAction);
        // The key is the fixed prefix with str appended. For example, str "a" gives
        // "HelloActionCreator.hello_callbacka", so builds with different str values register
        // separate callbacks.
        getOwner().getStateRestorer().register("HelloActionCreator.hello_callback" + str, helloCallback);
        ValueAction<Void> createHelloAction = HelloActionFactory.createHelloAction(operation, requestContext.getStateRestorer(), this.authenticator, helloCallback, str);
        // The lazy slot receives the action wrapped by emptyAction, while the caller gets the
        // unwrapped action.
        lazyAction.setRealAction(ActionCallbacks.emptyAction(createHelloAction));
        return createHelloAction;
    }
}
