/*
 * Supplies three execution targets built once in the constructor: an ExecutorDispatcher over the
 * given background executor, a coroutine dispatcher converted from that dispatcher with
 * ExecutorsKt.from, and a main-thread Executor that posts each Runnable to a Handler on the main
 * looper. The getters return these same instances on every call.
 */
package app.concurrent;

import executor.ExecutorDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DispatcherProvider2 implements DispatcherProvider {

    private final ExecutorDispatcher dispatcher;
    private final Executor mainExecutor;
    private final CoroutineDispatcher scope;
    /*package*/
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DispatcherProvider2(Executor executor) {
        // The anonymous executor reads mainHandler only when execute runs, and the field
        // initializer has already run before this constructor body, so the handler exists by then.
        mainExecutor = new Executor() {

            @Override
            public void execute(Runnable command) {
                mainHandler.post(command);
            }
        };

        dispatcher = new ExecutorDispatcher(executor);
        // The coroutine dispatcher wraps the ExecutorDispatcher rather than the raw executor, so
        // coroutine work goes through the same object that getDispatcher returns.
        scope = ExecutorsKt.from(dispatcher);
    }

    @Override
    public CoroutineDispatcher getScope() {
        return scope;
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public ExecutorDispatcher getDispatcher() {
        return dispatcher;
    }
}
