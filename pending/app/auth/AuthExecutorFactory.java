/*
 * Builds the ValueAction<AuthParameters> executors for three auth calls: authenticate, login and
 * register. Each executor comes from OperationFactory.createOperation, which is given five things:
 * an operation, a chained result listener, a converter from the parameters to a ServiceOperation,
 * the state registry and a fixed key string. Login and register share createExecutor, which lists
 * an AccountsResultCallback ahead of the caller's listener. Authenticate chains AuthOnSuccess over
 * a LevelSetter instead.
 */
package app.auth;

import app.auth.params.AuthParameters;
import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.android.lifecycle.StateRegistry;

import eu.pelravex.vas.auth.AuthOnSuccess;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.LevelSetter;
import eu.pelravex.vas.auth2.AuthenticateOperation;
import eu.pelravex.vas.auth2.LoginOperation;
import eu.pelravex.vas.auth2.RegisterOperation;
import eu.pelravex.vas.auth2.RegistrationRequest;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.Operation;
import operation.binding.ResultListener;

public final class AuthExecutorFactory {
    /**
     * Shared path for login and register, which differ only in the converter and the key str. The
     * two public callers pass different keys, "login_executor" and "register_executor", so their
     * registrations in the registry do not collide.
     */
    private static ValueAction<AuthParameters> createExecutor(StateRegistry stateRegistry, AuthSession authSession, Operation<ServiceOperation, RegistrationRequest> operation, ResultListener<? super RegistrationRequest> resultListener, Converter<? super AuthParameters, ? extends ServiceOperation<RegistrationRequest, ?>> converter, String str) {
        return OperationFactory.createOperation(operation, ActionAdapters.chainAll(new AccountsResultCallback(authSession), resultListener), converter, stateRegistry, str);
    }

    public static ValueAction<AuthParameters> createAuthenticateExecutor(StateRegistry stateRegistry, LevelSetter levelSetter, Operation<ServiceOperation, SingleResultResponse> operation, ResultListener<? super SingleResultResponse> resultListener) {
        // Authenticate cannot reuse createExecutor because its result type is
        // SingleResultResponse, not RegistrationRequest. Its success step therefore sets a level
        // through LevelSetter rather than updating the session's accounts.
        return OperationFactory.createOperation(operation, ActionAdapters.chainAll(new AuthOnSuccess<>(levelSetter), resultListener), AuthenticateOperation::new, stateRegistry, "AuthExecutorFactory.authenticate_executor");
    }

    public static ValueAction<AuthParameters> createLoginExecutor(StateRegistry stateRegistry, AuthSession authSession, Operation<ServiceOperation, RegistrationRequest> operation, ResultListener<? super RegistrationRequest> resultListener) {
        return createExecutor(stateRegistry, authSession, operation, resultListener, LoginOperation::new, "AuthExecutorFactory.login_executor");
    }

    public static ValueAction<AuthParameters> createRegisterExecutor(StateRegistry stateRegistry, AuthSession authSession, Operation<ServiceOperation, RegistrationRequest> operation, ResultListener<? super RegistrationRequest> resultListener) {
        return createExecutor(stateRegistry, authSession, operation, resultListener, RegisterOperation::new, "AuthExecutorFactory.register_executor");
    }
}
