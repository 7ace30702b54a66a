/*
 * Creates each thread as a SafeThread built from the Runnable and the single ThrowableListener
 * passed to the constructor. getThreadThrowableListener hands back that same listener, so every
 * thread from one factory reports to one place.
 */
package com.zennotor.util.threading;

import app.sync.SafeThread;
import app.sync.SafeThreadFactory2;

public class SafeThreadFactory implements SafeThreadFactory2 {
    private final ThrowableListener threadErrorsListener;

    public SafeThreadFactory( ThrowableListener threadErrorsListener ) {
        this.threadErrorsListener = threadErrorsListener;
    }
    
    @Override
    public ThrowableListener getThreadThrowableListener() {
        return threadErrorsListener;
    }

    @Override
    public Thread newThread(Runnable runnable){
        return new SafeThread( runnable, threadErrorsListener );
    }
}
