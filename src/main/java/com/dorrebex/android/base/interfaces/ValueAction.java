package com.dorrebex.android.base.interfaces;

/**
 * Consumes single value of type T.
 * @param <T> type of argument
 */
public interface ValueAction<T> {

    void execute(T argument);

    /**
     * Shared action that ignores its argument, whatever it is, including null.
     */
    ValueAction<Object> NO_OP = value -> discard(value);



    private static void discard(Object value) {}
    
}
