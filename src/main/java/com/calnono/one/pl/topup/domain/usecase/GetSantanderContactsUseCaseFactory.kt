/*
 * Produces GetSantanderContactsUseCase objects. The factory keeps providers for the repository and
 * the dispatcher provider, and nothing is resolved until get runs.
 */
package com.calnono.one.pl.topup.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import topup.repository.TopupRepository

class GetSantanderContactsUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetSantanderContactsUseCase> {
  @Suppress("RedundantNullableReturnType")
  override fun get(): GetSantanderContactsUseCase =
    GetSantanderContactsUseCaseFactory.createUseCase(topupRepository.get(),
        dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(topupRepository: Provider<TopupRepository>,
        dispatcherProvider: Provider<DispatcherProvider>) =
        GetSantanderContactsUseCaseFactory(topupRepository, dispatcherProvider)

    @MethodMarker
    fun createUseCase(topupRepository: TopupRepository, dispatcherProvider: DispatcherProvider) =
        GetSantanderContactsUseCase(topupRepository, dispatcherProvider)
  }
}
