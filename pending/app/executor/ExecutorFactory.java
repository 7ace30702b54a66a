/*
 * Declares a way to build an ExecutorService from a thread factory and a thread priority.
 */
package app.executor;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority);
}
