/*
 * Renders an operative step with two buttons: one moves the flow on to its next step, the other
 * pushes a vertical step on top of it. Before any view work, onAttach fills in the toolbar manager
 * from an application-level component. Each resume then sets the toolbar title, and onViewCreated
 * wires the click handlers. All navigation goes through an OperativeView controller kept at
 * activity scope, so this step drives the same controller as the rest of the flow.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.optional2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentTestOperativeOptional2StepBinding
import com.calnono.one.helloworld.ui.operative.testoperative.TestOperativeViewModel
import com.calnono.one.helloworld.ui.operative.testoperative.signature.TestOperativeSignatureStepViewModel
import com.calnono.one.helloworld.ui.operative.testoperative.vertical.TestOperativeVerticalStepFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector
import app.common.view.setDefaultThrottledClickListener
import javax.inject.Inject
import app.stepper.Step
import app.stepper.StepImpl

class TestOperativeOptional2StepFragment : Fragment(R.layout.fragment_test_operative_optional_2_step), Step {

    /**
     * Read the binding only while the view exists, as onViewCreated does.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentTestOperativeOptional2StepBinding::class.java)

    /**
     * viewModels scopes this one to the fragment, while activityViewModels below shares its
     * instance across the activity.
     */
    private val signatureViewModel by viewModels<TestOperativeSignatureStepViewModel>()
    private val testOperativeViewModel by activityViewModels<TestOperativeViewModel>()

    // The operative controller lives in the activity's view model store
    private val controller: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This finds the injector only if the application implements ComponentProvider and its
        // component also implements TestOperativeStepInjector; otherwise the result is null.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TestOperativeStepInjector }
        // A missing injector throws IllegalStateException with the hint below, instead of failing
        // later on an uninitialised toolbarManager.
        checkNotNull(injector) {
            val simpleName = TestOperativeStepInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        // Injection runs here, before onResume reads toolbarManager.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Setting the title on every resume brings it back when this step returns to the
        // foreground. The safe call skips it if there is no toolbar.
        toolbarManager.toolbar?.title = "Optional Step 2"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throttled listeners keep quick repeat taps from firing navigation twice.
        binding.firstButton.setDefaultThrottledClickListener(block = ::goToNextStep)
        binding.secondButton.setDefaultThrottledClickListener(block = ::goToVerticalStep)
    }

    private fun goToNextStep(view: View) {
        controller.next()
    }

    private fun goToVerticalStep(view: View) {
        // This adds a new step on top rather than advancing along the planned sequence.
        controller.pushStep(StepImpl(TestOperativeVerticalStepFragment::class.java, null, null, true, true))
    }
}
