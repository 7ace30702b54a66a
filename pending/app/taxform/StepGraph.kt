/*
 * Decides which tax form steps are shown, given the items entered so far. Each graph holds steps
 * that are always shown, a map from a step to the steps that a non-blank value in it reveals, and
 * a display order. filterStepItems applies these to a map of items and fills missing items with
 * defaults. The companion builds fixed graphs, four of them from one chain template.
 */
package app.taxform

import app.taxform.TaxFormStep.CompositeStep
import app.taxform.TaxFormStep.ConfirmStep
import app.taxform.TaxFormStep.DigitStep
import app.taxform.TaxFormStep.EmptyStep
import app.taxform.TaxFormStep.ErrorStep
import app.taxform.TaxFormStep.FormStep
import app.taxform.TaxFormStep.PlainStep
import app.taxform.TaxFormStep.StartStep
import app.taxform.TaxFormStep.SummaryStep

class StepGraph(
    private val initialSteps: Set<TaxFormStep>,
    private val unlocks: Map<TaxFormStep, List<TaxFormStep>>,
    private val structure: List<TaxFormStep>,
) {

    fun filterStepItems(items: Map<TaxFormStep, TaxFormItem>): Map<TaxFormStep, TaxFormItem> {
        // A step's followers count as unlocked only when that step's own item value is non-blank.
        // Duplicates from several unlocking steps are harmless because the list is only tested
        // with in.
        val completedSteps = unlocks
            .mapNotNull { (step, nextSteps) ->
                if (items[step]?.value.isNullOrBlank()) {
                    null
                } else {
                    nextSteps
                }
            }
            .flatten()
            .plus(initialSteps)

        // Keep the order of the structure, showing only the unlocked steps
        return structure
            .filter { it in completedSteps }
            .associateWith { step ->
                items[step] ?: step.createStepItem()
            }
    }

    companion object {
        val defaultGraph: StepGraph = StepGraph(
            initialSteps = setOf(StartStep),
            unlocks = mapOf(StartStep to listOf<TaxFormStep>()),
            structure = listOf(
                StartStep
            )
        )

        /**
         * A non-blank StartStep reveals all three following steps at once.
         */
        val fullGraph: StepGraph = StepGraph(
            initialSteps = setOf(StartStep),
            unlocks = mapOf(StartStep to listOf(FormStep, CompositeStep, EmptyStep)),
            structure = listOf(
                StartStep, FormStep, CompositeStep, EmptyStep
            )
        )

        /**
         * Builds a four-step chain in which each step with a value reveals the next one. The flags
         * choose the selection-card variant over the read-only label variant for the city and name
         * positions.
         */
        private fun createGraph(enableCity: Boolean, enableName: Boolean): StepGraph {
            val cityStep: TaxFormStep = if (enableCity) DigitStep else ConfirmStep
            val nameStep: TaxFormStep = if (enableName) SummaryStep else ErrorStep
            return StepGraph(
                initialSteps = setOf(StartStep),
                unlocks = mapOf(
                    StartStep to listOf(cityStep),
                    cityStep to listOf(nameStep),
                    nameStep to listOf(PlainStep)
                ),
                structure = listOf(StartStep, cityStep, nameStep, PlainStep)
            )
        }

        val cityAndNameGraph: StepGraph = createGraph(enableCity = true, enableName = true)
        val baseGraph: StepGraph = createGraph(enableCity = false, enableName = false)
        val nameGraph: StepGraph = createGraph(enableCity = false, enableName = true)
        val cityGraph: StepGraph = createGraph(enableCity = true, enableName = false)
    }
}
