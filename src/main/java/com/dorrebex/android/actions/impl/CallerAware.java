package com.dorrebex.android.actions.impl;

/**
 * Resolvers implementing this get the action they run for before attach is called.
 */
public interface CallerAware {
    void setCaller(Object caller);
}
