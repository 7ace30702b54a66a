package com.zennotor.util;

/**
 * A callback taking one argument.
 */
public interface Action1<T> {

    /**
     * Ignores its argument; for results that need no handling.
     */
    @SuppressWarnings("rawtypes")
    Action1 EMPTY = new Action1<Object>() {
        @Override
        public void call(Object value) {
        }
    };

    void call(T value);
}
