/*
 * Stateless Dagger Factory that creates a new DefaultDispatcherProvider on each get.
 */
package com.calnono.one.domain.usecase.dispatchers

import dagger.internal.Factory

object DefaultDispatcherProvider_Factory : Factory<DefaultDispatcherProvider> {
  override fun get(): DefaultDispatcherProvider = newInstance()

  /**
   * Returns the object itself, since it holds no state.
   */
  @JvmStatic
  fun create(): DefaultDispatcherProvider_Factory = this

  @JvmStatic
  fun newInstance(): DefaultDispatcherProvider = DefaultDispatcherProvider()
}
