/*
 * Keeps an ordered list of steps and a current index, and turns each navigation request into an
 * action emitted on a shared flow that a container renders. steps must be assigned before restart
 * or startFrom, which rebuild stepList from its showByDefault entries and jump to a start index.
 * Pushed steps sit outside the list: a counter tracks them, so back undoes those before moving the
 * index. Steps are matched by fragment class, so two entries with the same class count as one.
 */
package com.calnono.one.stepper.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stepper.StepCause
import app.stepper.StepImpl
import app.stepper.StepAction as StepperAction
import app.stepper.StepperBarInfo
import app.stepper.getFragmentClass
import app.stepper.implementsInterface
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

abstract class StepperViewModel : ViewModel(), StepperController {

    lateinit var steps: List<StepImpl<*>>
    /**
     * Counts pushStep calls that back has not yet undone.
     */
    private var pendingCount = 0
    protected val stepList = mutableListOf<StepImpl<*>>()
    /**
     * -1 means no step has been shown since the last reset.
     */
    var currentIndex: Int = -1
        private set
    /**
     * Created with no replay, so emissions made while nothing collects are dropped.
     */
    private val actionFlow = MutableSharedFlow<StepperAction>()
    val sharedActionFlow = actionFlow.asSharedFlow()

    abstract val backEndCause: StepCause
    abstract val forwardEndCause: StepCause

    private fun indexOfStep(step: StepImpl<*>) = stepList.indexOfFirst {
        it.getFragmentClass() == step.getFragmentClass()
    }

    // Returning true skips this position when going back.
    open fun canBackTo(backStepPosition: Int) = false

    private fun dropStepAt(index: Int) {
        stepList.removeAt(index)
        adjustIndexAfterRemoval(index)
    }

    private fun isNewStep(step: StepImpl<*>) = indexOfStep(step) == -1

    /**
     * The index shifts only when an earlier step goes: with currentIndex 3, removing index 1 gives
     * 2, so the same step stays current, while removing index 5 leaves it at 3.
     */
    private fun adjustIndexAfterRemoval(index: Int) {
        if (currentIndex > index && currentIndex > 0) currentIndex -= 1
    }

    open fun isFirstStep() = (currentIndex == 0)
    /**
     * With an empty list, stepCount - 1 is -1, which matches an unset index, so next then ends the
     * stepper forward.
     */
    open fun isLastStep() = currentIndex == stepCount - 1

    private fun resetIndex() {
        currentIndex = -1
        reloadSteps()
    }

    open fun goToIndex(stepPosition: Int) {
        // With three steps only 0 to 2 are accepted, and asking for the current position emits
        // nothing.
        if (stepPosition != currentIndex && stepPosition in 0 until stepCount) {
            currentIndex = stepPosition
            emitChangeStep()
        }
    }

    private fun emitAction(action: StepperAction) {
        viewModelScope.launch { actionFlow.emit(action) }
    }

    private fun emitChangeStep() {
        stepList.getOrNull(currentIndex)?.let {
            emitAction(
                StepperAction.ChangeStep(
                    step = it,
                    stepConfiguration = buildBarInfo()
                )
            )
        }
    }

    private fun emitEnd(cause: StepCause) =
        emitAction(StepperAction.FinishStepper(cause))

    private fun emitPutStep(step: StepImpl<*>?) = emitAction(StepperAction.PutStep(step))
    private fun emitUpdateBar() {
        if (stepList.isNotEmpty()) emitAction(StepperAction.UpdateStepBar(buildBarInfo()))
    }

    private fun insertStep(step: StepImpl<*>, position: Int) = stepList.add(position, step)
    private fun emitBackEnd() = endWith(backEndCause)
    private fun emitForwardEnd() = endWith(forwardEndCause)
    private fun reloadSteps() = stepList.clear().also {
        steps.forEach { if (it.showByDefault) stepList.add(it) }
    }

    protected fun startFrom(initialStep: Int) {
        resetIndex()
        goToIndex(initialStep)
    }

    fun restart() {
        resetIndex()
        goToIndex(0)
    }

    fun start() {
        emitUpdateBar()
    }

    override fun removeStepAt(index: Int) {
        // Unlike dropStepAt, this always decrements currentIndex, whatever position was removed.
        stepList.removeAt(index)
        currentIndex--
    }

    override fun removeSteps(steps: List<StepImpl<*>>) {
        // Only steps after the current one are removed, and the bar is re-emitted after each
        // removal.
        steps.asReversed().forEach { step ->
            val index = indexOfStep(step)
            if (index != -1 && index > currentIndex) {
                dropStepAt(index)
                emitUpdateBar()
            }
        }
    }

    override fun addSteps(steps: List<StepImpl<*>>) {
        // Reversing keeps the given order: adding A, B with currentIndex 0 inserts B at 1, then A
        // at 1, giving A, B after the current step. Steps already present by fragment class are
        // skipped.
        steps.asReversed().forEach { if (isNewStep(it)) insertStep(it, currentIndex + 1).also { emitUpdateBar() } }
    }

    override fun goToStep(step: StepImpl<*>) {
        indexOfStep(step)
            .takeIf { it != -1 }
            ?.let { goToIndex(it) }
    }

    override fun pushStep(step: StepImpl<*>) {
        pendingCount++
        emitPutStep(step)
    }

    override fun back() {
        when {
            // Pushed steps are undone first, one per back press, without moving the index.
            hasPendingActions() -> {
                pendingCount--
                emitPutStep(null)
            }

            isFirstStep() -> emitBackEnd()
            else -> {
                // Walks backwards past positions canBackTo accepts: from 3, if canBackTo(2) is
                // true and canBackTo(1) false, it goes to 1; running past 0 ends with
                // backEndCause.
                var index = currentIndex
                do {
                    if (--index <= -1) {
                        emitBackEnd()
                        return
                    }
                } while (canBackTo(index))
                goToIndex(index)
            }
        }
    }

    protected fun emitReset() = emitAction(StepperAction.Idle)

    override fun getBarInfo() = buildBarInfo()

    override fun next() {
        when {
            isLastStep() -> emitForwardEnd()
            else -> goToIndex(currentIndex + 1)
        }
    }

    override fun endWith(cause: StepCause) {
        emitEnd(cause)
    }

    private fun buildBarInfo() = StepperBarInfo(visibleCount, visiblePosition)

    protected fun hasPendingActions() = pendingCount > 0
    protected val stepCount: Int get() = stepList.count()
    open val visibleCount: Int get() = stepList.filter { it.countable }.size

    open val visiblePosition: Int
        get() = when {
            // Position among countable steps, one-based: with A not countable and B, C countable,
            // current C at index 2 gives 1 + 1 = 2. A non-countable current step falls back to
            // currentIndex + 1; an empty list or unset index gives -1.
            stepList.isNotEmpty() && currentIndex >= 0 ->
                stepList.filter { it.countable }
                    .indexOf(stepList[currentIndex])
                    .let { it.takeIf { it != -1 } ?: currentIndex }
                    .let { it + 1 }

            else -> -1
        }

    protected fun <T : Any> indexOfStepType(steps: List<StepImpl<*>>, kc: KClass<T>) =
        steps.indexOfFirst { it.implementsInterface(kc) }

    protected fun <T : Any> removeStepOfType(kc: KClass<T>) {
        // Only the first matching step is removed, and never the current one.
        indexOfStepType(stepList, kc).takeIf { it != -1 && it != currentIndex }
            ?.let { dropStepAt(it) }
    }

}
