/*
 * Builds CoreEventBus instances for dependency injection. The class keeps one Provider per
 * dependency and, on get, resolves all three and hands them to createCoreEventBus, which calls the
 * constructor. The static create and createCoreEventBus build the factory or the bus without an
 * existing factory instance.
 */
package com.calnono.one.presentation.event

import javax.inject.Provider
import dagger.internal.Factory
import androidx.lifecycle.LifecycleOwner
import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
public class CoreEventBusFactory(
  private val appScope: Provider<CoroutineScopeProvider2>,
  private val appLifecycleOwner: Provider<LifecycleOwner>,
  private val coreEventHandlers: Provider<Set<CoreEventHandler>>,
) : Factory<CoreEventBus> {
  /**
   * The factory keeps no bus of its own, and each call resolves the providers again.
   */
  override fun `get`(): CoreEventBus = createCoreEventBus(appScope.`get`(), appLifecycleOwner.`get`(), coreEventHandlers.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      appScope: Provider<CoroutineScopeProvider2>,
      appLifecycleOwner: Provider<LifecycleOwner>,
      coreEventHandlers: Provider<Set<CoreEventHandler>>,
    ): CoreEventBusFactory = CoreEventBusFactory(appScope, appLifecycleOwner, coreEventHandlers)

    @JvmStatic
    public fun createCoreEventBus(
      appScope: CoroutineScopeProvider2,
      appLifecycleOwner: LifecycleOwner,
      coreEventHandlers: Set<CoreEventHandler>,
    ): CoreEventBus = CoreEventBus(appScope, appLifecycleOwner, coreEventHandlers)
  }
}
