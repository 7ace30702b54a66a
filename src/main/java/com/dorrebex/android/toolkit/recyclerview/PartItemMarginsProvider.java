package com.dorrebex.android.toolkit.recyclerview;

import com.dorrebex.android.toolkit.model.CountProvider;

/**
 * Implementors must have an instance of {@link ItemMargins}, which is used to calculate
 * item margins.
 */
public interface PartItemMarginsProvider extends CountProvider, ItemMarginsProvider
{
}
