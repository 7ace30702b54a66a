/*
 * Supplies a list of stepper steps, each typed to some Step subtype.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.start

import app.stepper.Step
import app.stepper.StepImpl

interface StepsProvider {
    fun steps(): List<StepImpl<out Step>>
}
