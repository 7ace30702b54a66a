/*
 * Creates ProcessImageFromImageByteUseCase for Dagger from an ImageFileStore provider and a
 * dispatcher provider. The factory keeps the providers unresolved until get, which resolves them
 * and passes them to createUseCase.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.ImageFileStore
import javax.inject.Provider

class ProcessImageFromImageByteUseCaseFactory(
  private val processImageRepositoryProvider: Provider<ImageFileStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ProcessImageFromImageByteUseCase> {
  /**
   * A new use case is constructed on every call, and the store is resolved before the dispatcher.
   */
  override fun get(): ProcessImageFromImageByteUseCase =
      createUseCase(processImageRepositoryProvider.get(),
      dispatcherProvider.get())

  companion object {
    // This only stores the providers, and none of them is read until get runs.
    @JvmStatic
    fun create(processImageRepository: Provider<ImageFileStore>,
        dispatcherProvider: Provider<DispatcherProvider>):
        ProcessImageFromImageByteUseCaseFactory =
        ProcessImageFromImageByteUseCaseFactory(processImageRepository, dispatcherProvider)

    @JvmStatic
    fun createUseCase(processImageRepository: ImageFileStore,
        dispatcherProvider: DispatcherProvider): ProcessImageFromImageByteUseCase =
        ProcessImageFromImageByteUseCase(processImageRepository, dispatcherProvider)
  }
}
