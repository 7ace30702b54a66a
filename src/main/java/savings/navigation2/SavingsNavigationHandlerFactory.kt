/*
 * Dagger factory for SavingsNavigationHandler. It keeps a Provider of the repository, and on each
 * get() it asks the provider for an instance and builds a new handler through createHandler. The
 * static create only wraps the provider, so no repository is fetched until get() runs.
 */
package savings.navigation2

import dagger.internal.Factory
import annotations.MethodMarker
import model.contract.ContractV as SelectedQuavaVioRepository
import javax.inject.Provider

class SavingsNavigationHandlerFactory(
    private val selectedQuavaVioRepository: Provider<SelectedQuavaVioRepository>
) : Factory<SavingsNavigationHandler> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(selectedQuavaVioRepository: Provider<SelectedQuavaVioRepository>): SavingsNavigationHandlerFactory {
            return SavingsNavigationHandlerFactory(selectedQuavaVioRepository)
        }

        @MethodMarker
        fun createHandler(selectedQuavaVioRepository: SelectedQuavaVioRepository): SavingsNavigationHandler {
            return SavingsNavigationHandler(selectedQuavaVioRepository)
        }
    }

    override fun get(): SavingsNavigationHandler {
        return SavingsNavigationHandlerFactory.createHandler(selectedQuavaVioRepository.get())
    }
}
