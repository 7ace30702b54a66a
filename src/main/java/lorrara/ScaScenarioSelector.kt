package lorrara

import injection.config.AppScope
import app.stepper.Step
import app.stepper.StepImpl

import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Provides the selection of different scenarios of [ScaScenarioModel]
 */
interface ScaScenarioSelector {

    /**
     * Builds the scenarios to be displayed.
     *
     * @param selectionConditionStep flag used when selecting the scenario
     * @param scaScenarioModel model with the information of the scenarios
     *
     * @return list of scenarios, one [StepImpl] per scenario
     */
    fun selectScenarios(
        selectionConditionStep: Boolean,
        scaScenarioModel: ScaScenarioModel,
    ): List<StepImpl<out Step>>


    /**
     * Default binding for the selection of the scenarios; provides an empty list of scenarios.
     */
    @ContributesBinding(AppScope::class)
    class ScenarioSelectorBinding : ScaScenarioSelector {
        // Ignores both arguments and always returns an empty list. This is the binding contributed
        // to AppScope, so callers must treat an empty result as a valid case with no scenario
        // steps.
        override fun selectScenarios(
            selectionConditionStep: Boolean,
            scaScenarioModel: ScaScenarioModel,
        ): List<StepImpl<out Step>> = emptyList()
    }
}
