/*
 * Builds HybridWebEngineRepositoryImpl through the dependency-injection Factory contract. The
 * factory holds providers rather than values, and each get call resolves them and hands the
 * results to newInstance. Whether those dependencies are shared or fresh is therefore decided by
 * the providers, not here. create wraps the providers into a factory, and newInstance constructs
 * the repository directly from ready values.
 */
package com.calnono.one.data.feature.hybridwebengine

import app.config.SettingsStore
import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.feature.application.ApplicationLastUpdateRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/** Factory that creates [HybridWebEngineRepositoryImpl] from its providers. */
class HybridWebEngineRepositoryImplFactory(
    private val dispatcherProvider: a_2<DispatcherProvider>,
    private val staticAppConfig: a_2<SettingsStore>,
    private val applicationLastUpdateRepository: a_2<ApplicationLastUpdateRepository>,
) : e_2<HybridWebEngineRepositoryImpl> {

    /**
     * The providers are resolved in constructor-parameter order on every call, and nothing is
     * cached, so two calls give two separate repository objects.
     */
    override fun get(): HybridWebEngineRepositoryImpl =
        newInstance(
            dispatcherProvider.get(),
            staticAppConfig.get(),
            applicationLastUpdateRepository.get(),
        )

    companion object FactoryCompanion {
        // @JvmStatic makes these callable as static methods from Java code.
        @JvmStatic
        fun create(
            dispatcherProvider: a_2<DispatcherProvider>,
            staticAppConfig: a_2<SettingsStore>,
            applicationLastUpdateRepository: a_2<ApplicationLastUpdateRepository>,
        ): HybridWebEngineRepositoryImplFactory =
            HybridWebEngineRepositoryImplFactory(dispatcherProvider,
                    staticAppConfig,
                    applicationLastUpdateRepository,
                )

        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            staticAppConfig: SettingsStore,
            applicationLastUpdateRepository: ApplicationLastUpdateRepository,
        ) = HybridWebEngineRepositoryImpl(dispatcherProvider, staticAppConfig, applicationLastUpdateRepository)
    }
}
