/*
 * Creates the request action used by the 403 status strategy. It binds the AuthInfoResult
 * operation from the shared operation source, wraps the caller's listener so that errors arrive as
 * ValsaRexException, and gives successful results to a HelloActionEventListener. A LazyAction
 * bridges a circular need: the listener must receive a finish action before the request that
 * finish wraps exists.
 */
package valsarex.hello;

import app.auth.HelloActionFactory;
import app.update4.AppUpdateInfo;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.actions.LazyAction;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationBinder;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.InstallationSettings;
import eu.pelravex.vas.auth2.AuthInfoResult;
import eu.pelravex.vas.auth2.HelloOperation;
import eu.pelravex.vas.query.ConsumerHandler;
import eu.pelravex.vas.query.HandlerCache;
import eu.pelravex.vas.query.NestedEventAdapter;
import eu.pelravex.vas.query.ResultTypeSource;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;
import operation.binding.ResultErrorListener;

/**
 * Built once in HelloOperationsModule.wireOperations and passed to the ActionExecutor there.
 */
class HelloActionCreator implements WindowActionCreator<Void, AppUpdateInfo, ValsaRexException> {

    private StateRegistry lifecycle;
    private AuthSession serviceConfig;
    /**
     * Looked up by result class on each createAction call.
     */
    private ResultTypeSource<HelloOperationResult, ? super AuthInfoResult, ServiceOperation> operationsProvider;
    private InstallationSettings dataConfig;
    /**
     * Passed unchanged to every HelloActionEventListener this class creates.
     */
    private final EventPropagator<String> statusKey;


    HelloActionCreator(StateRegistry lifecycle, AuthSession localObjects, HandlerCache<HelloOperationResult, ? super AuthInfoResult, ServiceOperation> operations,
                       InstallationSettings userData, EventPropagator<String> statusKey) {
        this.lifecycle = lifecycle;
        this.serviceConfig = localObjects;
        this.operationsProvider = operations;
        this.dataConfig = userData;
        this.statusKey = statusKey;
    }

    /**
     * A fresh listener is created for each request, so every request has its own result sink and
     * finish action.
     */
    private QueryEventHandler<AppUpdateInfo, HelloOperation> createEventListener(
            ResultErrorListener<? super AppUpdateInfo, ? super ValsaRexException> result,
            LazyAction finish) {
        return new HelloActionEventListener(
                serviceConfig,
                dataConfig,
                result,
                statusKey,
                finish
        );
    }

    /**
     * The window argument is not read. Every call builds a new binder and request, and the same
     * result listener receives both the mapped errors and, through the event listener, the hello
     * outcome.
     */
    @Override
    public ValueAction<? super Void> createAction(ResultErrorListener<? super AppUpdateInfo, ? super ValsaRexException> result, int window) {
        final operation.binding.OperationBinder<ServiceOperation, AuthInfoResult, HelloOperationResult> baseOperation = operationsProvider.resultOf(AuthInfoResult.class);
        // ResultErrorMapper converts errors from the base operation into ValsaRexException before
        // they reach result.
        final NestedEventAdapter nested = new NestedEventAdapter<>(new ConsumerHandler<>(result), ResultErrorMapper.instance);
        // AcceptAllFilter lets every result event through to the nested adapter.
        final OperationBinder operation = new OperationBinder<>(baseOperation, AcceptAllFilter.getInstance(), nested);
        // Created empty because the listener needs it before request exists; it is filled in only
        // after the request is built.
        final LazyAction finish = new LazyAction();
        final ValueAction<Void> request = HelloActionFactory.createHelloAction(
                operation,
                lifecycle,
                serviceConfig,
                createEventListener(result, finish),
                "ApiHelloActionCreator.api_hello"
        );
        // Completes the lazy finish only now that request exists. Any use of finish before this
        // line would find no real action.
        finish.setRealAction(ActionCallbacks.emptyAction(request));
        return request;
    }
}
