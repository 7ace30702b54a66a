/*
 * Dagger factory for BLFiltersLocalDataSource: get pulls a Context from the provider on each call
 * and hands it to newInstance, so every call builds a new instance, while create only wraps the
 * provider.
 */
package com.calnono.one.branchlocator.filters.model.local

import android.content.Context
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

public class BLFiltersLocalDataSource_Factory(
  private val context: Provider<Context>
) : Factory<BLFiltersLocalDataSource> {
  override fun `get`(): BLFiltersLocalDataSource = newInstance(context.`get`())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(context: Provider<Context>): BLFiltersLocalDataSource_Factory =
        BLFiltersLocalDataSource_Factory(context)

    @JvmStatic
    @MethodMarker
    public fun newInstance(context: Context): BLFiltersLocalDataSource =
        BLFiltersLocalDataSource(context)
  }
}
