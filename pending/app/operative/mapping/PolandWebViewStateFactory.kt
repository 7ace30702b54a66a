/*
 * Builds PolandWebViewNavigator instances for dependency injection from three providers. Each
 * get() pulls one value from each provider and passes them, in declared order, to newState, which
 * calls the navigator constructor. create only wraps the providers in a factory, while newState
 * skips providers and takes ready instances, so tests or generated code can use either path.
 */
package app.operative.mapping

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import model.contract.ContractV
import app.garratra.GarraTraNavigator
import app.savings.QuavaVioSubTypeProvider

class PolandWebViewStateFactory(
    private val polandWebViewNavigationRepository: Provider<GarraTraNavigator>,
    private val polandWebViewSavingsRepository: Provider<QuavaVioSubTypeProvider>,
    private val selectedQuavaVioRepository: Provider<ContractV>
) : Factory<PolandWebViewNavigator> {
    /**
     * The providers are read on every get() call and no result is kept in this factory, so
     * instance reuse depends only on what each provider returns.
     */
    override fun get(): PolandWebViewNavigator = newState(polandWebViewNavigationRepository.get(), polandWebViewSavingsRepository.get(), selectedQuavaVioRepository.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            polandWebViewNavigationRepository: Provider<GarraTraNavigator>,
            polandWebViewSavingsRepository: Provider<QuavaVioSubTypeProvider>,
            selectedQuavaVioRepository: Provider<ContractV>
        ): PolandWebViewStateFactory =
            PolandWebViewStateFactory(polandWebViewNavigationRepository, polandWebViewSavingsRepository, selectedQuavaVioRepository)

        @MethodMarker
        fun newState(
            polandWebViewNavigationRepository: GarraTraNavigator,
            polandWebViewSavingsRepository: QuavaVioSubTypeProvider,
            selectedQuavaVioRepository: ContractV
        ): PolandWebViewNavigator = PolandWebViewNavigator(polandWebViewNavigationRepository, polandWebViewSavingsRepository, selectedQuavaVioRepository)
    }
}
