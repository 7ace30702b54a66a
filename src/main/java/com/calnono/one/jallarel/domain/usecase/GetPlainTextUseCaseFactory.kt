/*
 * Builds GetPlainTextUseCase instances for Dagger. The factory keeps two providers, and get
 * resolves both of them and hands the results to createUseCase, which calls the constructor.
 */
package com.calnono.one.jallarel.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import bridge.JsonResultParser
import javax.inject.Provider

class GetPlainTextUseCaseFactory(
  private val jsonRepositoryProvider: Provider<JsonResultParser>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetPlainTextUseCase> {
  /**
   * Each call reads both providers again and constructs a new use case, since nothing here caches
   * the result.
   */
  override fun get(): GetPlainTextUseCase =
      createUseCase(jsonRepositoryProvider.get(),
      dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(jsonRepository: Provider<JsonResultParser>,
        dispatcherProvider: Provider<DispatcherProvider>): GetPlainTextUseCaseFactory =
        GetPlainTextUseCaseFactory(jsonRepository, dispatcherProvider)

    @JvmStatic
    fun createUseCase(jsonRepository: JsonResultParser,
        dispatcherProvider: DispatcherProvider): GetPlainTextUseCase =
        GetPlainTextUseCase(jsonRepository, dispatcherProvider)
  }
}
