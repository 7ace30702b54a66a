/*
 * Runs the subclass's doWork and passes any Exception it throws to the default uncaught-exception
 * handler instead of letting run throw it.
 */
package app.concurrent2;

public abstract class SafeRunnable implements Runnable {
    private void reportException(Exception e) {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(Thread.currentThread(), e);
    }

    protected abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            reportException(e);
        }
    }
}
