/*
 * Hosts a dialog that starts an operative flow as soon as its view is created. The flow's only
 * step is TorlaDexScaFragment. In onAttach it injects itself from the application component, using
 * the same lookup as that fragment, and fails with IllegalStateException when no TorlaDexInjector
 * is found.
 */
package com.calnono.one.torladex.ui.feature.scaoperative

import android.content.Context
import app.stepper.StepImpl
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import torladex.di.TorlaDexInjector
import component.ComponentProvider
import operative.flow.OperativeConfiguration

class TorlaDexScaRalvaRenDialogFragment : RalvaRenDialogFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { ((it as? ComponentProvider)?.component) as? TorlaDexInjector }
            .firstOrNull()
            ?: run {
                val simpleName = TorlaDexInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Navigation starts straight from the view-created callback, so the user reaches the OTP
        // step with no extra action.
        navigateToOneOperative()
    }

    override fun getOperative(): OperativeConfiguration {
        // The single step passes null for its two positional arguments, clears the fragment back
        // stack and adds the step to it.
        return OperativeConfiguration(
            dorsaVik = false,
            steps = listOf(
                StepImpl(
                    type = TorlaDexScaFragment::class.java,
                    null,
                    null,
                    isClearFragmentBackStack = true,
                    addToBackStack = true
                )
            )
        )
    }
}
