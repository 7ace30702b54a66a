/*
 * Dagger factory that builds an OperativeViewModel from the CoreEventBus its provider supplies,
 * creating a new view model on each get call.
 */
package com.calnono.one.dalvonia.controller

import com.calnono.one.presentation.event.CoreEventBus
import dagger.internal.Factory
import javax.inject.Provider

class OperativeViewModel_Factory(
  private val coreEventBusProvider: Provider<CoreEventBus>
) : Factory<OperativeViewModel> {
  override fun `get`(): OperativeViewModel = newInstance(coreEventBusProvider.get())

  companion object {
    @JvmStatic
    fun create(coreEventBusProvider: Provider<CoreEventBus>): OperativeViewModel_Factory =
        OperativeViewModel_Factory(coreEventBusProvider)

    // Builds the view model straight from a bus the caller already holds, bypassing the provider.
    @JvmStatic
    fun newInstance(coreEventBus: CoreEventBus): OperativeViewModel =
        OperativeViewModel(coreEventBus)
  }
}
