/*
 * Contract for a stepper controller that also drives loading dialogs and scenario display. The
 * loading calls accept either string resource IDs or literal text, all optional with null
 * defaults, plus an optional delay and back-press callback. hideLoading also takes an optional
 * delay.
 */
package com.calnono.one.dalvonia.controller

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.stepper.controller.StepperController

interface OperativeView : StepperController {
    fun showOneLoading(
        @StringRes titleResId: Int? = null,
        @StringRes messageResId: Int? = null,
        @StringRes footerResId: Int? = null,
        @DrawableRes footerIconResId: Int? = null,
        title: CharSequence? = null,
        message: CharSequence? = null,
        footer: CharSequence? = null,
        testTag: String? = null,
        delay: Int? = null,
        onBackPressed: (() -> Unit)? = null
    )

    fun showSimpleLoading(
        showAnimation: Boolean = true,
        @StringRes titleResId: Int? = null,
        title: CharSequence? = null,
        opacity: Float? = null,
        delay: Int? = null,
        onBackPressed: (() -> Unit)? = null
    )

    fun hideLoading(delay: Int? = null)

    fun reset()

    fun showScenario(scaScenarioModel: ScaScenarioModel)
    fun skipToNextStep()
    /**
     * Unlike the other loading calls, delay has no default here, so callers must pass it, even if
     * it is null.
     */
    fun showCustomLoading(dialogFragment: DialogFragment, delay: Int?)
}
