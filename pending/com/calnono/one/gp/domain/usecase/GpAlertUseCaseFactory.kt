/*
 * Builds GetGpAlertUseCase instances for dependency injection from five providers. get() resolves
 * each Provider and hands the resulting objects to newInstance, which calls the constructor, so
 * every get() call yields a new use case. create() only wraps the providers in a new factory
 * without resolving them, so no dependency is fetched until get() runs.
 */
package com.calnono.one.gp.domain.usecase

import globalposition.alerts.GlobalPositionAlertManager
import com.calnono.one.domain.common.pg.PrinoMexProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.config.SettingsStore
import dagger.internal.Factory
import environment.EnvironmentSwitcher
import javax.inject.Provider

/**
 * Fields hold Providers rather than the dependencies themselves, which defers each lookup to the
 * moment get() is called instead of when the factory is built.
 */
class GpAlertUseCaseFactory(
    private val userPrefsRepository: Provider<GlobalPositionAlertManager>,
    private val persistedUserSharedRepository: Provider<EnvironmentSwitcher>,
    private val prinoMexProvider: Provider<PrinoMexProvider>,
    private val staticAppConfig: Provider<SettingsStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGpAlertUseCase> {
    /**
     * Calls each of the five providers once per call, in declaration order, and passes the results
     * positionally to newInstance.
     */
    override fun get(): GetGpAlertUseCase {
        return newInstance(
         userPrefsRepository.get(),
         persistedUserSharedRepository.get(),
         prinoMexProvider.get(),
         staticAppConfig.get(),
         dispatcherProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun newInstance(
            userPrefsRepository: GlobalPositionAlertManager,
            persistedUserSharedRepository: EnvironmentSwitcher,
            prinoMexProvider: PrinoMexProvider,
            staticAppConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider
        ): GetGpAlertUseCase {
            // Arguments reach the constructor by position, so this order must stay in step with
            // GetGpAlertUseCase's parameter list.
            return GetGpAlertUseCase(
             userPrefsRepository,
             persistedUserSharedRepository,
             prinoMexProvider,
             staticAppConfig,
             dispatcherProvider)
        }

        @JvmStatic
        fun create(
            userPrefsRepository: Provider<GlobalPositionAlertManager>,
            persistedUserSharedRepository: Provider<EnvironmentSwitcher>,
            prinoMexProvider: Provider<PrinoMexProvider>,
            staticAppConfig: Provider<SettingsStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GpAlertUseCaseFactory {
            return GpAlertUseCaseFactory(
             userPrefsRepository,
             persistedUserSharedRepository,
             prinoMexProvider,
             staticAppConfig,
             dispatcherProvider)
        }
    }
}
