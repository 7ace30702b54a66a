package app.sync;

import com.zennotor.util.threading.ThrowableListener;

/**
 * Runs its runnable and hands anything it throws to the listener instead of letting the thread
 * die with an uncaught exception.
 */
public class SafeThread extends Thread {
    private final ThrowableListener throwableListener;

    public SafeThread(Runnable runnable, ThrowableListener throwableListener) {
        super(runnable);
        this.throwableListener = throwableListener;
    }

    @Override
    public void run() {
        try {
            super.run();
        } catch (Throwable throwable) {
            throwableListener.handle(throwable);
        }
    }
}
