/*
 * Dagger-style factory for GetAppConfigNodeUseCase. It keeps providers for the configuration
 * repository and the dispatcher provider, and resolves them only when get() is called.
 */
package es.landatec.apps.domain.use_cases.other_cases

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import javax.inject.Provider

class GetAppConfigNodeUseCaseFactory(
    private val appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetAppConfigNodeUseCase> {

    /**
     * Each call resolves both providers and returns a new use case instance.
     */
    override fun get(): GetAppConfigNodeUseCase {
        return newInstance(appConfigRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Wraps the given providers without calling any of them, so their dependencies are not
         * resolved yet.
         */
        @JvmStatic
        fun create(
            appConfigRepositoryProvider: Provider<AppConfigRepositoryImpl>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetAppConfigNodeUseCaseFactory {
            return GetAppConfigNodeUseCaseFactory(appConfigRepositoryProvider, dispatcherProvider)
        }

        /**
         * Shared construction path used by get(). It can also be called directly with dependencies
         * the caller already holds.
         */
        @JvmStatic
        fun newInstance(
            appConfigRepository: AppConfigRepositoryImpl,
            dispatcherProvider: DispatcherProvider,
        ): GetAppConfigNodeUseCase {
            return GetAppConfigNodeUseCase(appConfigRepository, dispatcherProvider)
        }
    }
}
