/*
 * Produces GetTalviTraCodeUseCase instances for Dagger from a TalviTra repository, a SettingsStore
 * and a dispatcher provider. The constructor and create store Providers only. newUseCase is the
 * one place the use case is constructed, and get() calls it after resolution.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.config.SettingsStore
import dagger.internal.Factory
import app.helpcenter3.TalviTraRepository
import javax.inject.Provider

/**
 * Each get() resolves all three Providers and returns a new GetTalviTraCodeUseCase; no instance
 * is cached here.
 */
class GetTalviTraCodeUseCaseFactory(
    private val talviTraRepository: Provider<TalviTraRepository>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTalviTraCodeUseCase> {

    override fun get() =
        newUseCase(talviTraRepository.get(), staticAppConfig.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            talviTraRepository: Provider<TalviTraRepository>,
            staticAppConfig: Provider<SettingsStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetTalviTraCodeUseCaseFactory(talviTraRepository, staticAppConfig, dispatcherProvider)

        // @JvmStatic lets Java callers that already hold resolved instances call newUseCase as a
        // static method, bypassing the Providers entirely.
        @JvmStatic
        fun newUseCase(
            talviTraRepository: TalviTraRepository,
            staticAppConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider
        ) = GetTalviTraCodeUseCase(talviTraRepository, staticAppConfig, dispatcherProvider)
    }
}
