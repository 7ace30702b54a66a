package com.dorrebex.android.actions.impl;

import provider.NoCodePaymentsFragmentInjector;

/**
 * Resolvers implementing this get their owning provider before attach is called.
 */
public interface ProviderAware
{
    void attachProvider(NoCodePaymentsFragmentInjector provider);
}
