package com.dorrebex.android.actions.impl;

import action.provider.ExtendedActionProvider;

/**
 * Resolvers implementing this get, before attach, a provider of their own nested under the one that
 * runs them; it is destroyed with the resolver's result.
 */
public interface NestedProviderAware {
    void attachNestedProvider(ExtendedActionProvider provider);
}
