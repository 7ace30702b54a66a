/*
 * Builds GetPhoneContactsUseCase instances from a repository and a dispatcher provider, both held
 * as providers and resolved lazily. The create method only wraps the two providers in a factory,
 * and get resolves both on every call before passing them to createUseCase.
 */
package com.calnono.one.pl.topup.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import topup.repository.TopupRepository

class GetPhoneContactsUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetPhoneContactsUseCase> {
  @Suppress("RedundantNullableReturnType")
  override fun get(): GetPhoneContactsUseCase =
    GetPhoneContactsUseCaseFactory.createUseCase(topupRepository.get(),
        dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(topupRepository: Provider<TopupRepository>,
        dispatcherProvider: Provider<DispatcherProvider>) =
        GetPhoneContactsUseCaseFactory(topupRepository, dispatcherProvider)

    @MethodMarker
    fun createUseCase(topupRepository: TopupRepository, dispatcherProvider: DispatcherProvider) =
        GetPhoneContactsUseCase(topupRepository, dispatcherProvider)
  }
}
