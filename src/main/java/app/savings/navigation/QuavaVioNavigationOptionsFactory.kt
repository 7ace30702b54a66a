/*
 * Builds QuavaVioNavigationOptions for injection. create wraps the two providers into a factory,
 * and newInstance builds the resolver straight from instances.
 */
package app.savings.navigation

import annotations.MethodMarker
import app.rallatix.repository.RallaTixRepository
import dagger.internal.Factory
import javax.inject.Provider
import model.contract.ContractV as SelectedQuavaVioRepository

/**
 * This holds providers, not instances. Each get() calls both providers and returns a new
 * QuavaVioNavigationOptions.
 */
class QuavaVioNavigationOptionsFactory(
    private val rallaTixRepository: Provider<RallaTixRepository>,
    private val selectedQuavaVioRepository: Provider<SelectedQuavaVioRepository>,
) : Factory<QuavaVioNavigationOptions> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            rallaTixRepository: Provider<RallaTixRepository>,
            selectedQuavaVioRepository: Provider<SelectedQuavaVioRepository>
        ): QuavaVioNavigationOptionsFactory {
            return QuavaVioNavigationOptionsFactory(
                rallaTixRepository,
                selectedQuavaVioRepository
            )
        }

        @MethodMarker
        fun newInstance(
            rallaTixRepository: RallaTixRepository,
            selectedQuavaVioRepository: SelectedQuavaVioRepository
        ): QuavaVioNavigationOptions {
            return QuavaVioNavigationOptions(
                rallaTixRepository,
                selectedQuavaVioRepository
            )
        }
    }

    /**
     * Kotlin evaluates the arguments in order, so the RallaTix provider is read before the
     * selected-item provider.
     */
    override fun get(): QuavaVioNavigationOptions {
        return newInstance(
            rallaTixRepository.get(),
            selectedQuavaVioRepository.get()
        )
    }
}
