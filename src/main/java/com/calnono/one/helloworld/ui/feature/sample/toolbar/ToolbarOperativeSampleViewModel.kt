/*
 * Backs a toolbar sample screen that tracks a step counter out of a maximum. Typed text is parsed
 * and checked by validate, which stores the parsed numbers in currentStep and maxSteps before the
 * range checks. onApplyButtonClicked reports the outcome as a one-value LiveData. The next and
 * previous handlers move currentStep and emit null when it cannot move. generateElements builds
 * list items with random icons.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.activity.result.DrawableIds
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.random.Random
import kotlinx.coroutines.flow.flow
import listitems2.OperativeSummaryButtonsItem

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class ToolbarOperativeSampleViewModel : ViewModel() {

    private val initialMaxSteps = 5
    private val initialCurrentStep = 1

    var currentStep: Int = initialCurrentStep

    var maxSteps: Int = initialMaxSteps
        private set

    sealed class AmountAndRecipientAction {
        data class OnConfigOk(val currentStep: Int, val maxSteps: Int) : AmountAndRecipientAction()
        data class OnError(val message: String) : AmountAndRecipientAction()
    }

    /**
     * Each try assigns its field before the next check runs, so a later failure can still leave a
     * field changed: for example, currentStep "3" and maxSteps "0" set both fields and then return
     * the zero error for MaxStep.
     */
    private fun validate(currentStepString: String, maxStepsString: String): AmountAndRecipientAction.OnError? =
        try {
            maxSteps = maxStepsString.toInt()
            null
        } catch (e: Exception) {
            AmountAndRecipientAction.OnError("Write an integer value for MaxStep")
        } ?: try {
            currentStep = currentStepString.toInt()
            null
        } catch (e: Exception) {
            AmountAndRecipientAction.OnError("Write an integer value for CurrentStep")
        } ?: if (maxSteps <= 0) {
            AmountAndRecipientAction.OnError("MaxStep cannot be negative or zero")
        } else if (currentStep <= 0) {
            AmountAndRecipientAction.OnError("CurrentStep cannot be negative or zero")
        } else if (currentStep >= maxSteps) {
            AmountAndRecipientAction.OnError("CurrentStep cannot be greater than MaxStep")
        } else {
            null
        }

    private fun getRandomDrawable(): Int? =
        when (Random.nextInt(3)) {
            1 -> DrawableIds.optionIcon
            2 -> DrawableIds.alternativeOptionIcon
            else -> null
        }

    // Without a given size, two elements are generated
    fun generateElements(numberOfElements: Int?): List<OperativeSummaryButtonsItem> {
        val numberOfElementsGuaranteed = numberOfElements ?: 2
        val toReturn = mutableListOf<OperativeSummaryButtonsItem>()
        // Labels run from "Option 0" to "Option n-1". A zero or negative count gives an empty
        // list.
        for (i in 0..numberOfElementsGuaranteed - 1) {
            toReturn.add(OperativeSummaryButtonsItem(getRandomDrawable(), "Option $i"))
        }
        return toReturn
    }

    fun onApplyButtonClicked(currentStepText: String, maxStepsText: String) =
        flow<AmountAndRecipientAction> {
            // validate runs inside the flow, so the fields change only once the LiveData is
            // observed, and exactly one action is emitted.
            validate(currentStepText, maxStepsText)?.let { emit(it) } ?: emit(
                AmountAndRecipientAction.OnConfigOk(
                    currentStep = this@ToolbarOperativeSampleViewModel.currentStep,
                    maxSteps = this@ToolbarOperativeSampleViewModel.maxSteps
                )
            )
        }.asLiveData(viewModelScope.coroutineContext)

    fun onNextStepClicked() = flow<Int?> {
        // The step may reach maxSteps here (4 of 5 becomes 5). Once at maxSteps, null is emitted
        // and currentStep is left as it is.
        if (currentStep < maxSteps) {
            currentStep++
            emit(currentStep)
        }
        else {
            emit(null)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    fun onPreviousStepClicked() = flow<Int?> {
        // The floor is 1, matching validate's rule that steps are positive. At 1, null is emitted
        // instead.
        if(currentStep > 1) {
            currentStep--
            emit(currentStep)
        } else {
            emit(null)
        }
    }.asLiveData(viewModelScope.coroutineContext)
}
