/*
 * Makes BLDetailViewModel for Dagger. get reads the Context from its Provider when called and
 * passes it to newInstance, so every get call builds a new view model.
 */
package com.calnono.one.branchlocator.branchdetail

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import android.content.Context

class BLDetailViewModel_Factory(
  private val context: Provider<Context>
) : Factory<BLDetailViewModel> {
  override fun get(): BLDetailViewModel = newInstance(context.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(context: Provider<Context>): BLDetailViewModel_Factory =
      BLDetailViewModel_Factory(context)

    @JvmStatic
    @MethodMarker
    fun newInstance(context: Context): BLDetailViewModel = BLDetailViewModel(context)
  }
}
