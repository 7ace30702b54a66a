/*
 * Supplies GetYoutubeVideoIdUseCase to Dagger. create wraps the parser and dispatcher providers in
 * a factory, and get resolves them and leaves construction to createUseCase.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.JsonResultParser
import javax.inject.Provider

class GetYoutubeVideoIdUseCaseFactory(
  private val jsonRepositoryProvider: Provider<JsonResultParser>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetYoutubeVideoIdUseCase> {
  /**
   * Both providers are resolved on every call, so each call yields a separate use case built from
   * whatever the providers return at that moment.
   */
  override fun get(): GetYoutubeVideoIdUseCase =
      createUseCase(jsonRepositoryProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(jsonRepository: Provider<JsonResultParser>,
        dispatcherProvider: Provider<DispatcherProvider>): GetYoutubeVideoIdUseCaseFactory =
        GetYoutubeVideoIdUseCaseFactory(jsonRepository, dispatcherProvider)

    @JvmStatic
    fun createUseCase(jsonRepository: JsonResultParser,
        dispatcherProvider: DispatcherProvider): GetYoutubeVideoIdUseCase =
        GetYoutubeVideoIdUseCase(jsonRepository, dispatcherProvider)
  }
}
