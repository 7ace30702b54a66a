/*
 * Supplies LocalBLPoiDetailDataSource to dependency injection. create wraps a Context provider,
 * and each get reads a Context from it and passes it to newInstance, which calls the constructor,
 * so every call returns a new instance.
 */
package com.calnono.one.branchlocator.branchdetail.tabs.model.local

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import android.content.Context

public class LocalBLPoiDetailDataSource_Factory(
  private val context: Provider<Context>,
) : Factory<LocalBLPoiDetailDataSource> {
  public override fun `get`(): LocalBLPoiDetailDataSource = newInstance(context.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(context: Provider<Context>): LocalBLPoiDetailDataSource_Factory =
        LocalBLPoiDetailDataSource_Factory(context)

    @JvmStatic
    @MethodMarker
    public fun newInstance(context: Context): LocalBLPoiDetailDataSource =
        LocalBLPoiDetailDataSource(context)
  }
}
