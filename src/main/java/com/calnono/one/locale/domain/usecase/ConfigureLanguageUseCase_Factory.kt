/*
 * Creates ConfigureLanguageUseCase objects from a LanguageResolver provider and a
 * DispatcherProvider provider. get() takes one value from each provider and passes both to
 * newInstance, which runs the constructor, so each get() returns a new use case.
 */
package com.calnono.one.locale.domain.usecase

import javax.inject.Provider
import app.locale2.LanguageResolver
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class ConfigureLanguageUseCase_Factory(
  private val localeRepositoryProvider: Provider<LanguageResolver>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<ConfigureLanguageUseCase> {
  public override fun `get`(): ConfigureLanguageUseCase = newInstance(localeRepositoryProvider.get(),
      dispatcherProviderProvider.get())

  public companion object {
    // Only wraps the two providers; neither is read until get() is called.
    @JvmStatic
    public fun create(localeRepositoryProvider: Provider<LanguageResolver>,
        dispatcherProviderProvider: Provider<DispatcherProvider>): ConfigureLanguageUseCase_Factory =
        ConfigureLanguageUseCase_Factory(localeRepositoryProvider, dispatcherProviderProvider)

    // Takes dependencies that are already built, for callers that have no providers.
    @JvmStatic
    public fun newInstance(localeRepository: LanguageResolver,
        dispatcherProvider: DispatcherProvider): ConfigureLanguageUseCase =
        ConfigureLanguageUseCase(localeRepository, dispatcherProvider)
  }
}
