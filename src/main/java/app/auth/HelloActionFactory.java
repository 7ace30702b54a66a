/*
 * Builds the hello action: a combined action that calls reset on the given Resettable and runs an
 * event operation. The operation creates a fresh HelloOperation on every invocation and reports
 * its result to the given handler, under the registry key str.
 */
package app.auth;

import operation.binding.Operation;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.QueryEventHandler;

import eu.pelravex.vas.auth.Resettable;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.auth2.AuthInfoResult;
import eu.pelravex.vas.auth2.HelloOperation;
import eu.pelravex.vas.query.OperationFactory;

public final class HelloActionFactory {
    public static ValueAction<Void> createHelloAction(Operation<? super HelloOperation, AuthInfoResult> operation, StateRegistry stateRegistry, Resettable resettable, QueryEventHandler<? super AuthInfoResult, HelloOperation> queryEventHandler, String str) {
        // Both steps ignore their Void argument. A new HelloOperation is made per call rather than
        // reused.
        return ActionCallbacks.combine(v -> resetSession(resettable, v), OperationFactory.createEventOperation(operation, queryEventHandler, v -> createHelloOperation(v), stateRegistry, str));
    }

    private static HelloOperation createHelloOperation(Void unused) {
        return new HelloOperation();
    }

    private static void resetSession(Resettable resettable, Void unused) {
        // HelloActionCreator passes its AuthSession here as the Resettable.
        resettable.reset();
    }
}
