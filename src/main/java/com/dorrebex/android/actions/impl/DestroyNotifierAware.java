package com.dorrebex.android.actions.impl;

import eu.pelravex.android.lifecycle.DestroyNotifier;

/**
 * Resolvers implementing this get a notifier that fires when their action's result arrived or the
 * provider is destroyed.
 */
public interface DestroyNotifierAware {
    void attachDestroyNotifier(DestroyNotifier notifier);
}
