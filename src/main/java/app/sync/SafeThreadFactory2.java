package app.sync;

import com.zennotor.util.threading.ThrowableListener;

import java.util.concurrent.ThreadFactory;

/**
 * A thread factory whose threads report what they throw to one listener, which callers can read
 * back to see what went wrong on those threads.
 */
public interface SafeThreadFactory2 extends ThreadFactory {

    ThrowableListener getThreadThrowableListener();
}
