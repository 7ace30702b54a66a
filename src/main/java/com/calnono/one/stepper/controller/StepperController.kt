/*
 * Declares what a stepper exposes: editing its step list, moving between steps, pushing extra
 * steps, reading bar info and ending.
 */
package com.calnono.one.stepper.controller

import app.stepper.StepCause
import app.stepper.StepImpl
import app.stepper.StepperBarInfo

interface StepperController {
    fun removeStepAt(index: Int)
    fun removeSteps(steps: List<StepImpl<*>>)
    fun addSteps(steps: List<StepImpl<*>>)
    fun goToStep(step: StepImpl<*>)
    fun pushStep(step: StepImpl<*>)
    fun back()
    fun getBarInfo(): StepperBarInfo
    fun next()
    fun endWith(cause: StepCause)
}
