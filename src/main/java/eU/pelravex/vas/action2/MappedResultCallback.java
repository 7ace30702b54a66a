/*
 * Adapts result/error listeners between types. MappedResultCallback converts a main error into a
 * nested error with errorMapper before passing it on. Results are handled by the MappingListener
 * base, which receives the success callback and result mapper. The static factories, except
 * create, build the plain CallbackForwarder, which passes values unchanged to a separate result
 * listener and error listener.
 */
package eu.pelravex.vas.action2;

import operation.binding.ErrorListener;
import operation.binding.MappingListener;
import operation.binding.NoOpListener;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.query.ActionAdapters;

public class MappedResultCallback<MainResult, MainError, NestedResult, NestedError> extends MappingListener<MainResult, NestedResult> implements ResultErrorListener<MainResult, MainError> {
    private final ErrorListener<? super NestedError> nestedErrorHandler;
    private final Converter<? super MainError, ? extends NestedError> errorMapper;

    public MappedResultCallback(ResultListener<? super NestedResult> successCallback, Converter<? super MainResult, ? extends NestedResult> resultMapper, ErrorListener<? super NestedError> errorCallback, Converter<? super MainError, ? extends NestedError> errorMapper) {
        super(successCallback, resultMapper);
        this.nestedErrorHandler = errorCallback;
        this.errorMapper = errorMapper;
    }

    public static <R> ResultErrorListener<Optional<R>, Void> withVoidResult(ResultErrorListener<? super R, ? super Void> action) {
        // Optional results go through ActionCallbacks.wrapWithCleanup, which is built from the
        // action's result side and error side; errors go straight to the action.
        return of(ActionAdapters.fromExecutable(ActionCallbacks.wrapWithCleanup(ActionCallbacks.fromCallback(action), ActionCallbacks.fromConsumer(action))), action);
    }

    public static <R, E> ResultErrorListener<R, E> ofResult(ResultListener<? super R> callback) {
        // Errors go to NoOpListener.INSTANCE, so only results are observed.
        return of(callback, NoOpListener.INSTANCE);
    }

    public static <R, E> ResultErrorListener<R, E> of(ResultListener<? super R> successCallback, ErrorListener<? super E> errorCallback) {
        return new MappedResultCallback.CallbackForwarder<>(successCallback, errorCallback);
    }

    public static <MainResult, MainError, NestedResult, NestedError> ResultErrorListener<MainResult, MainError> create(ResultListener<? super NestedResult> successCallback, Converter<? super MainResult, ? extends NestedResult> resultMapper, ErrorListener<? super NestedError> errorCallback, Converter<? super MainError, ? extends NestedError> errorMapper) {
        return new MappedResultCallback<>(successCallback, resultMapper, errorCallback, errorMapper);
    }

    public static <R, E> ResultErrorListener<R, E> fromExecutor(VoidAction executor) {
        // Both outcomes run the same executor and the value is discarded, since a VoidAction takes
        // no argument.
        return of((result) -> {
            executor.execute();
        }, (error) -> {
            executor.execute();
        });
    }

    public static <R, E> ResultErrorListener<R, E> fromExecutors(VoidAction resultExecutor, VoidAction errorExecutor) {
        // One action per outcome; neither action receives the value, because both are VoidActions.
        return of(ActionAdapters.fromRunnable(resultExecutor), ActionAdapters.fromRunnableConsumer(errorExecutor));
    }

    public static <R, E> ResultErrorListener<R, E> fromHandlers(ValueAction<? super R> resultHandler, ValueAction<? super E> errorHandler) {
        // Each ValueAction is adapted through ActionAdapters to receive the delivered value on its
        // own side.
        return of(ActionAdapters.fromExecutable(resultHandler), ActionAdapters.fromExecutableConsumer(errorHandler));
    }

    @Override
    public void onError(MainError value) {
        // The error is converted first, so the nested handler only ever sees the NestedError form
        // produced by errorMapper.
        this.nestedErrorHandler.onError(this.errorMapper.convert(value));
    }

    /**
     * Plain pass-through pair with no conversion; every static factory except create returns one
     * of these.
     */
    private static class CallbackForwarder<R, E> implements ResultErrorListener<R, E> {
        private final ResultListener<? super R> resultCallback;
        private final ErrorListener<? super E> errorCallback;

        public CallbackForwarder(ResultListener<? super R> resultCallback, ErrorListener<? super E> errorCallback) {
            this.resultCallback = resultCallback;
            this.errorCallback = errorCallback;
        }

        @Override
        public void onError(E value) {
            this.errorCallback.onError(value);
        }

        @Override
        public void onResult(R value) {
            this.resultCallback.onResult(value);
        }
    }
}
