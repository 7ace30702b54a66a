/*
 * Login action creator whose actions come from a delegate made by ActionCallbacks.actionCreator.
 * The delegate is bound to the given target, results source and registry, a fixed name, a
 * comparator and the UNAUTHORIZED error. createAction passes the listener and tag to that delegate
 * unchanged, so each call's behaviour is the delegate's.
 */
package eu.pelravex.vas.auth;

import com.dorrebex.android.base.interfaces.EqualityFunctionsKtKt;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.WindowActionCreator;
import operation.binding.ResultErrorListener;

public final class DynamicLoginAction implements WindowActionCreator<LoginRequest, Void, Void> {
    private final WindowActionCreator<LoginRequest, Void, Void> delegate;

    public DynamicLoginAction(ValueAction<? super LoginRequest> target,
                              EventSource<OperationResultEvent<AuthActions.AuthError, LoginRequest, Void, Void>> results, StateRegistry registry) {
        delegate = ActionCallbacks.actionCreator(target, results, registry, "DynamicLoginActionCreator",
                EqualityFunctionsKtKt.comparator(), AuthActions.AuthError.UNAUTHORIZED);
    }

    @Override
    public ValueAction<? super LoginRequest> createAction(ResultErrorListener<? super Void, ? super Void> next, int tag) {
        return delegate.createAction(next, tag);
    }
}
