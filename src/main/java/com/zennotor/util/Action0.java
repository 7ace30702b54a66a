package com.zennotor.util;

/**
 * A callback without arguments.
 */
public interface Action0 {

    /**
     * Does nothing; for calls whose completion needs no handling.
     */
    Action0 EMPTY = new Action0() {
        @Override
        public void call() {
        }
    };

    void call();
}
