package com.dorrebex.android.actions.impl;

import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.NoCodePaymentsFragmentInjector;

/**
 * Exposes the provider that an implementing object holds.
 */
public interface ProviderHolder
{
    NoCodePaymentsFragmentInjector getProvider();
}
