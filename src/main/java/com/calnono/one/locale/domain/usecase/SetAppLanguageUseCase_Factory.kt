/*
 * Builds SetAppLanguageUseCase objects from two providers, one for the LanguageStore and one for
 * the DispatcherProvider. get() reads both providers at call time and forwards the values to
 * newInstance, which runs the constructor, so every get() gives a new use case.
 */
package com.calnono.one.locale.domain.usecase

import javax.inject.Provider
import app.locale2.LanguageStore
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class SetAppLanguageUseCase_Factory(
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<SetAppLanguageUseCase> {
  public override fun `get`(): SetAppLanguageUseCase = newInstance(languageRepositoryProvider.get(),
      dispatcherProviderProvider.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get().
    @JvmStatic
    public fun create(languageRepositoryProvider: Provider<LanguageStore>,
        dispatcherProviderProvider: Provider<DispatcherProvider>): SetAppLanguageUseCase_Factory =
        SetAppLanguageUseCase_Factory(languageRepositoryProvider, dispatcherProviderProvider)

    // Bypasses the providers and passes both arguments straight to the constructor in the same
    // order.
    @JvmStatic
    public fun newInstance(languageRepository: LanguageStore, dispatcherProvider: DispatcherProvider):
        SetAppLanguageUseCase = SetAppLanguageUseCase(languageRepository, dispatcherProvider)
  }
}
