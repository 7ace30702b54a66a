/*
 * Dagger-style factory that builds LoadUsualTransfersUseCase from providers of its three
 * dependencies. Callers hold the factory and call get(), which resolves the providers at that
 * moment rather than when the factory is created.
 */
package es.landatec.apps.domain.use_cases.one_pay_cases

import zenveRo.BsanManagers
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider
import app.repository.AppRepository
class LoadUsualTransfersUseCaseFactory(
    private val bsanManagersProvider: Provider<BsanManagers>,
    private val appRepositoryProvider: Provider<AppRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<LoadUsualTransfersUseCase> {

    /**
     * Each call constructs a fresh use case, using whatever the three providers return right then.
     */
    override fun get(): LoadUsualTransfersUseCase {
        return newInstance(bsanManagersProvider.get(), appRepositoryProvider.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only stores the providers; none of them is resolved here.
         */
        @JvmStatic
        fun create(
            bsanManagersProvider: Provider<BsanManagers>,
            appRepositoryProvider: Provider<AppRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): LoadUsualTransfersUseCaseFactory {
            return LoadUsualTransfersUseCaseFactory(bsanManagersProvider, appRepositoryProvider, dispatcherProvider)
        }

        /**
         * Builds the use case directly from already-resolved dependencies. get() also goes through
         * this path.
         */
        @JvmStatic
        fun newInstance(
            bsanManagersProvider: BsanManagers,
            appRepository: AppRepository,
            dispatcherProvider: DispatcherProvider,
        ): LoadUsualTransfersUseCase {
            return LoadUsualTransfersUseCase(bsanManagersProvider, appRepository, dispatcherProvider)
        }
    }
}
