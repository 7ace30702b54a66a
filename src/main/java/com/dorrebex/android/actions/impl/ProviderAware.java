/*
 * Lets an object, such as a resolver, receive the provider it works with.
 */
package com.dorrebex.android.actions.impl;

import action.provider.ExtendedActionProvider;

public interface ProviderAware
{
    void attachProvider(ExtendedActionProvider provider);
}
