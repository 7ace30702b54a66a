/*
 * Internal Dagger Factory producing FetchBlikOtherSettingsUseCase: it keeps Providers for
 * BlikPelmeVoGateway and DispatcherProvider and resolves them lazily in get().
 */
package com.calnono.one.pl.blik.domain.usecase

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.blik.BlikPelmeVoGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

internal class FetchBlikOtherSettingsUseCaseFactory(
    private val blikSettingsRepository: a_2<BlikPelmeVoGateway>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) :
    e_2<FetchBlikOtherSettingsUseCase> {

    /**
     * Each call resolves the gateway and dispatcher provider again and builds a new use case, so
     * no instance is cached in this factory.
     */
    override fun get(): FetchBlikOtherSettingsUseCase =
        newUseCase(blikSettingsRepository.get(), dispatcherProvider.get())

    companion object Factory {
        @JvmStatic
        fun create(
            blikSettingsRepository: a_2<BlikPelmeVoGateway>,
            dispatcherProvider: a_2<DispatcherProvider>
        ) =
            FetchBlikOtherSettingsUseCaseFactory(
                blikSettingsRepository,
                dispatcherProvider
            )

        // JvmStatic makes this a static Java method for building the use case from already
        // resolved dependencies.
        @JvmStatic
        fun newUseCase(blikSettingsRepository: BlikPelmeVoGateway, dispatcherProvider: DispatcherProvider) =
            FetchBlikOtherSettingsUseCase(blikSettingsRepository, dispatcherProvider)
    }
}
