package com.dorrebex.android.actions.impl;

import provider.NoCodePaymentsFragmentInjector;

/**
 * Exposes the provider that an implementing object holds.
 */
public interface ProviderHolder
{
    NoCodePaymentsFragmentInjector getProvider();
}
