package com.dorrebex.android.actions.impl;

import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.NoCodePaymentsFragmentInjector;

/**
 * Resolvers implementing this get their owning provider before attach is called.
 */
public interface ProviderAware
{
    void attachProvider(NoCodePaymentsFragmentInjector provider);
}
