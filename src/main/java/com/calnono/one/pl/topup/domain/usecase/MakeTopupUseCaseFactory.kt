/*
 * Creates MakeTopupUseCase objects from lazily resolved providers of the topup repository and the
 * dispatcher provider. The create method builds the factory from the providers without resolving
 * them.
 */
package com.calnono.one.pl.topup.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import topup.repository.TopupRepository

class MakeTopupUseCaseFactory(
    private val topupRepository: Provider<TopupRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<MakeTopupUseCase> {
  @Suppress("RedundantNullableReturnType")
  override fun get(): MakeTopupUseCase =
    MakeTopupUseCaseFactory.createUseCase(topupRepository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    @MethodMarker
    fun create(topupRepository: Provider<TopupRepository>,
        dispatcherProvider: Provider<DispatcherProvider>) =
        MakeTopupUseCaseFactory(topupRepository, dispatcherProvider)

    @MethodMarker
    fun createUseCase(topupRepository: TopupRepository, dispatcherProvider: DispatcherProvider) =
        MakeTopupUseCase(topupRepository, dispatcherProvider)
  }
}
