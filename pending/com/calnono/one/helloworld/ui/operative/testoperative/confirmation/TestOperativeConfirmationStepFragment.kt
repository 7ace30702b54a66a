/*
 * Shows a confirmation step in a stepper flow, where each button sends a command to the operative
 * controller: advance, reset, or show one of three SCA scenarios. Dependencies are field-injected
 * in onAttach through an injector taken from the application context. The injected toolbarManager
 * is therefore ready by onResume, which recolors the toolbar and sets its title. Click handlers
 * are bound in onViewCreated with throttled listeners.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.helloworld.ui.databinding.FragmentTestOperativeConfirmationStepBinding
import com.calnono.one.helloworld.ui.operative.testoperative.TestOperativeViewModel
import com.calnono.one.dalvonia.controller.operativeViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector
import app.resourceids.ResourceIds
import app.stepper.Step
import app.common.view.setDefaultThrottledClickListener
import javax.inject.Inject

class TestOperativeConfirmationStepFragment : Fragment(ResourceIds.fragment_test_operative_confirmation_step), Step {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    private val binding by FragmentViewBindingDelegate(this, FragmentTestOperativeConfirmationStepBinding::class.java)

    private val viewModel by viewModels<TestOperativeConfirmationStepViewModel>()
    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity rather than owned by this step.
     */
    private val sharedViewModel by activityViewModels<TestOperativeViewModel>()
    private val controller by operativeViewModel()

    private fun onNextClick(it: View) {
        controller.next()
    }

    private fun onRejectClick(it: View) {
        controller.reset()
    }

    private fun onNoScaClick(it: View) {
        controller.showScenario(ScaScenarioModel.NoScaValidation())
    }

    private fun onSignatureScaClick(it: View) {
        controller.showScenario(
            ScaScenarioModel.SignatureSca(
                SignatureScaModel(0, emptyList()),
            ),
        )
    }

    private fun onOtpScaClick(it: View) {
        controller.showScenario(ScaScenarioModel.OtpSca())
    }

    // Finds the injector exposed by the application component.
    private fun getStepInjector(): TestOperativeStepInjector {
        val context = requireContext()
        // The single-element sequence yields null when the application is not a ComponentProvider
        // or its component does not implement the injector, and execution then falls through to
        // the throw.
        sequenceOf(context.applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .mapNotNull { it.component() as? TestOperativeStepInjector }
            .firstOrNull()?.let { return it }

        throw IllegalStateException(
            "Unable to find bindings for ${TestOperativeStepInjector::class.java.simpleName} in the ApplicationComponent. If you're using a " +
                "dagger.Subcomponent, you probably need " +
                "`scopedBindings<${TestOperativeStepInjector::class.java.simpleName}>()`.",
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here, before any view callback, is what makes the lateinit toolbarManager
        // readable in onResume; reading it earlier would throw
        // UninitializedPropertyAccessException.
        getStepInjector().inject(this)
    }

    override fun onResume() {
        super.onResume()

        // When the manager has no toolbar, the colors and title are skipped silently.
        toolbarManager.toolbar?.run {
            applyColors()
            setTitle("Confirmation")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Buttons map to actions out of positional order: first advances, second shows no-SCA,
        // third OTP, fourth resets, fifth signature.
        binding.firstButton.setDefaultThrottledClickListener(::onNextClick)
        binding.fourthButton.setDefaultThrottledClickListener(::onRejectClick)
        binding.secondButton.setDefaultThrottledClickListener(::onNoScaClick)
        binding.fifthButton.setDefaultThrottledClickListener(::onSignatureScaClick)
        binding.thirdButton.setDefaultThrottledClickListener(::onOtpScaClick)
    }
}
