package app.core4;

import io.reactivex.functions.Consumer;

public final class ErrorIgnorer<T> implements Consumer {
    /**
     * A single shared instance is enough because the class keeps no state.
     */
    public static final ErrorIgnorer instance = new ErrorIgnorer<>();

    // Swallows the received error.
    @Override
    public final void accept(Object value) {
        // Throws ClassCastException if the value is not a Throwable; otherwise the error is
        // dropped.
        Throwable it = (Throwable) value;
    }
}
