/*
 * Builds a result/error callback for a cancellable call whose forbidden errors can be retried
 * after login. The root callback sends results to a mapped consumer and errors to a
 * CheckedConsumer. When the login flow succeeds, it runs a lazy action that registers another
 * listener on the same call.
 */
package app.operations;

import operation.binding.ResultErrorListener;
import operation.binding.ErrorListener;
import operation.binding.ResultListener;

import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;

import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.query.NestedConsumer;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CancellableCall;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Checkable2;

public final class LazyActionFactory {
    public static <R extends Checkable2> ResultErrorListener<R, NetworkResult> createLazyAction(final ResultListener<? super R> consumer, final ErrorListener<? super Void> acceptGatewayVersionAction, final CancellableCall<R, NetworkResult> call) {
        // Created empty here; its real action is set below, after the callbacks it needs exist.
        final LazyParametrizedAction action = new LazyParametrizedAction<>();
        ResultListener realResultConsumer = ActionAdapters.mapTo(consumer, acceptGatewayVersionAction, Functions.nullFunction());
        NestedConsumer callback = new NestedConsumer<>(acceptGatewayVersionAction, Functions.nullFunction());
        // Success goes to realResultConsumer. Errors go to CheckedConsumer, whose login flow runs
        // the lazy action on success and uses callback for other failures.
        ResultErrorListener rootCallback = MappedResultCallback.of(realResultConsumer, new CheckedConsumer(ActionAdapters.fromExecutable(action), callback));
        // Runs only when the action is executed, which here happens through the login flow's
        // result.
        action.setRealAction((o) -> {
            runAction(call, realResultConsumer, callback, o);
        });
        return rootCallback;
    }

    private static void runAction(final CancellableCall call, final ResultListener realResultConsumer, final NestedConsumer callback, Object o) {
        // Adds a listener to the same call with the same result consumer and error callback as the
        // first attempt.
        call.addListener(MappedResultCallback.of(realResultConsumer, callback));
    }
}
