/*
 * Dagger Factory that builds a ToggleDiscreteModeUseCase from an AppRepository and a
 * DispatcherProvider. The providers are held, not resolved, until get is called. create wraps
 * providers in a factory, while newInstance builds the use case directly from resolved instances.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.repository.AppRepository
public class ToggleDiscreteModeUseCaseFactory public constructor(
    private val appRepository: Provider<AppRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ToggleDiscreteModeUseCase> {
    /**
     * Resolves both providers on each call and builds a new use case from them through
     * newInstance.
     */
    override fun `get`(): ToggleDiscreteModeUseCase =
        newInstance(appRepository.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(appRepository: Provider<AppRepository>, dispatcherProvider: Provider<DispatcherProvider>): ToggleDiscreteModeUseCaseFactory = ToggleDiscreteModeUseCaseFactory(appRepository, dispatcherProvider)

        @JvmStatic
        public fun newInstance(appRepository: AppRepository, dispatcherProvider: DispatcherProvider): ToggleDiscreteModeUseCase = ToggleDiscreteModeUseCase(appRepository, dispatcherProvider)
    }
}
