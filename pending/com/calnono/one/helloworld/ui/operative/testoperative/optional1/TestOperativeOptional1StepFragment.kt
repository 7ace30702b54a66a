/*
 * Hosts one stepper step whose buttons drive a controller shared across the activity's steps.
 * onAttach pulls an injector from the application component and fills the toolbar and progress bar
 * fields, so that must finish before onResume styles the toolbar. After the view is created, the
 * three buttons each make one call on the activity-scoped operative controller: advance, append
 * Optional Step 2, or replace steps with it. The step list itself lives in that controller; this
 * fragment only sends it requests.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.optional1

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentTestOperativeOptional1StepBinding
import com.calnono.one.helloworld.ui.operative.testoperative.TestOperativeViewModel
import com.calnono.one.helloworld.ui.operative.testoperative.optional2.TestOperativeOptional2StepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.signature.TestOperativeSignatureStepViewModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import injectors.TestOperativeInjector
import javax.inject.Inject
import progressbar.holder.CustomProgressBarHolder
import app.activity.result.ColorIds
import app.stepper.Step
import app.stepper.StepImpl
import app.common.view.setDefaultThrottledClickListener

/**
 * Optional Step 1 of the test operative.
 *
 * Lets the user go on to the next step or hand Optional Step 2 to the operative controller.
 */
class TestOperativeOptional1StepFragment : Fragment(R.layout.fragment_test_operative_optional1_step), Step {

    private val signatureViewModel: TestOperativeSignatureStepViewModel by viewModels()
    private val activityViewModel: TestOperativeViewModel by activityViewModels()
    /**
     * Built from the activity's view model store and default factory rather than the fragment's
     * own, so it is scoped to the activity like activityViewModel, not to this step.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val binding by FragmentViewBindingDelegate(this, FragmentTestOperativeOptional1StepBinding::class.java)

    /**
     * Assigned by the injector in onAttach; lateinit means reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stepBarManager: CustomProgressBarHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the application component that can inject this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? TestOperativeInjector }
        // firstNotNullOfOrNull yields null when the application context is not a ComponentProvider
        // or its component is not a TestOperativeInjector; checkNotNull then throws
        // IllegalStateException, and the message lambda runs only in that failing case.
        checkNotNull(injector) {
            val simpleName = TestOperativeInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        // Runs right after super.onAttach, so both injected fields are set before onViewCreated
        // and onResume read them.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // findToolbar can return null, in which case the title and colors are silently left
        // unchanged.
        toolbarManager.findToolbar()?.apply {
            setTitle("Optional Step 1")
            applyColors(ColorIds.TOOLBAR_DEFAULT, isEnabled = false)
        }
    }

    /**
     * Called when the fragment's view has been created.
     * Sets up click listeners for the three buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Button order does not match handler order: the second button advances, while the first
        // and third both put Optional Step 2 into the flow, by adding and by replacing
        // respectively.
        binding.firstButton.setDefaultThrottledClickListener { onOpenStep2Click(it) }
        binding.thirdButton.setDefaultThrottledClickListener { onSkipClick(it) }
        binding.secondButton.setDefaultThrottledClickListener { onNextButtonClick(it) }
    }

    /**
     * Handle Next Button click - Proceed to next step in operative flow
     */
    private fun onNextButtonClick(view: View) {
        proceedNext(view)
    }

    private fun onOpenStep2Click(view: View) {
        navigateToOptional2(view)
    }

    private fun onSkipClick(view: View) {
        replaceWithOptional2(view)
    }

    /**
     * Proceed to next step in operative flow
     */
    private fun proceedNext(view: View) {
        operativeController.next()
    }

    /**
     * Adds Optional Step 2 to the operative flow
     */
    private fun navigateToOptional2(view: View) {
        // Nothing here checks whether Optional Step 2 is already in the flow, so each accepted tap
        // asks the controller to add one more entry.
        operativeController.addSteps(
            listOf(
                StepImpl(
                    TestOperativeOptional2StepFragment::class.java,
                    null,
                    null,
                    true,
                    true
                )
            )
        )
    }

    /**
     * Passes Optional Step 2 to the operative controller as replacement steps
     */
    private fun replaceWithOptional2(view: View) {
        // Sends the same single-step list as navigateToOptional2; only the controller method
        // differs, and which existing steps get replaced is decided by replaceSteps.
        operativeController.replaceSteps(
            listOf(
                StepImpl(
                    TestOperativeOptional2StepFragment::class.java,
                    null,
                    null,
                    true,
                    true
                )
            )
        )
    }
}
