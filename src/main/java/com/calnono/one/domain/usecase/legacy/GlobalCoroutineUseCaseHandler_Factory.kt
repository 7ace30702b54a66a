/*
 * Builds GlobalCoroutineUseCaseHandler instances for Dagger. Each call to get reads a fresh
 * CoroutineScopeProvider from the injected provider and passes it to newInstance, while create
 * only wraps the provider.
 */
package com.calnono.one.domain.usecase.legacy

import dagger.internal.Factory
import app.menu.sections.CoroutineScopeProvider
class GlobalCoroutineUseCaseHandler_Factory(
  private val appScope: javax.inject.Provider<CoroutineScopeProvider>
) : Factory<GlobalCoroutineUseCaseHandler> {
  override fun get(): GlobalCoroutineUseCaseHandler = newInstance(appScope.get())

  companion object {
    @JvmStatic
    fun create(
      appScope: javax.inject.Provider<CoroutineScopeProvider>
    ): GlobalCoroutineUseCaseHandler_Factory = GlobalCoroutineUseCaseHandler_Factory(appScope)

    @JvmStatic
    fun newInstance(appScope: CoroutineScopeProvider): GlobalCoroutineUseCaseHandler =
        GlobalCoroutineUseCaseHandler(appScope)
  }
}
