/*
 * A step screen in a stepper flow with two buttons: one moves the flow forward, and the other adds
 * an optional step to it. Dependencies are injected in onAttach from the application's component,
 * so toolbarManager can only be read after the fragment is attached. The controller is a view
 * model fetched lazily through createViewModelLazy, and both button handlers send their work to
 * it. onResume styles the toolbar and sets its title each time the screen comes back into view.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentTestOperativeSelectionStepBinding
import com.calnono.one.helloworld.ui.operative.testoperative.optional1.TestOperativeOptional1StepFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector
import app.common.view.setDefaultThrottledClickListener
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import app.stepper.StepImpl

class TestOperativeSelectionStepFragment(
) : Fragment(R.layout.fragment_test_operative_selection_step),
    ApiComponent {

    /**
     * Set by injector.inject in onAttach; reading it before that throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * Read only from onViewCreated, after the view has been inflated from the layout given to the
     * Fragment constructor.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentTestOperativeSelectionStepBinding::class.java)

    /**
     * Created on first use in goNext or navigateToOptional1, from the view model store and factory
     * that cb() returns.
     */
    private val controller: OperativeView by createViewModelLazy(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<TestOperativeStepInjector>()
            .firstOrNull()
        // This is null when the application is not a ComponentProvider or its component does not
        // implement TestOperativeStepInjector; error then throws IllegalStateException and the
        // attach fails.
        if (injector == null) {
            val simpleName = TestOperativeStepInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        // After the null check, the compiler smart-casts injector to non-null; injection must
        // finish before onResume reads toolbarManager.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // When toolbar is null, nothing is styled or titled.
        toolbarManager.toolbar?.run {
            applyColors()
            setTitle("Selection")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the delegated property to a local, so the delegate is read once.
        val binding = binding
        with(binding) {
            secondButton.setDefaultThrottledClickListener { goNext() }
            firstButton.setDefaultThrottledClickListener { navigateToOptional1() }
        }
    }

    private fun goNext() {
        controller.next()
    }

    private fun navigateToOptional1() {
        // Hands the controller a one-element list holding the optional step; unlike goNext, this
        // does not call next, so the flow does not move forward here.
        controller.addSteps(
            listOf(
                StepImpl(TestOperativeOptional1StepFragment::class.java, null, null, true, true)
            )
        )
    }
}
