/*
 * Creates ProcessImageFromUriUseCase for Dagger in the same shape as the other factories here. The
 * factory holds the providers, get resolves them, and createUseCase passes them to the
 * constructor, store first and dispatcher second.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.ImageFileStore
import javax.inject.Provider

class ProcessImageFromUriUseCaseFactory(
  private val processImageRepositoryProvider: Provider<ImageFileStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ProcessImageFromUriUseCase> {
  /**
   * Nothing is cached, so each call resolves both providers and constructs a fresh use case.
   */
  override fun get(): ProcessImageFromUriUseCase =
      createUseCase(processImageRepositoryProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(processImageRepository: Provider<ImageFileStore>,
        dispatcherProvider: Provider<DispatcherProvider>): ProcessImageFromUriUseCaseFactory =
        ProcessImageFromUriUseCaseFactory(processImageRepository, dispatcherProvider)

    @JvmStatic
    fun createUseCase(processImageRepository: ImageFileStore,
        dispatcherProvider: DispatcherProvider): ProcessImageFromUriUseCase =
        ProcessImageFromUriUseCase(processImageRepository, dispatcherProvider)
  }
}
