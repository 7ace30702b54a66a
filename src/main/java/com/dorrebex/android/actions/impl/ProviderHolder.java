/*
 * Exposes the action provider that an object holds.
 */
package com.dorrebex.android.actions.impl;

import action.provider.ExtendedActionProvider;

public interface ProviderHolder
{
    ExtendedActionProvider getProvider();
}
