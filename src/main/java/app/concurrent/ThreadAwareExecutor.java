/*
 * Executor that can also tell the caller whether the current thread is the main thread.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface ThreadAwareExecutor extends Executor {

    boolean isMainThread();
}
