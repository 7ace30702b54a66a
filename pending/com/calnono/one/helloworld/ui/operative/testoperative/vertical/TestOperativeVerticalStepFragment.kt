/*
 * Fragment for one step screen that, on attach, injects a toolbar manager and a progress bar
 * holder using a component taken from the application context. While the fragment is started it
 * titles the toolbar and hides the progress bar, then shows the bar again on stop. It also lazily
 * holds three view models: one scoped to itself, and two built from the activity's store.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.vertical

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentTestOperativeVerticalStepBinding
import com.calnono.one.helloworld.ui.operative.testoperative.TestOperativeViewModel
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector
import javax.inject.Inject
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import app.common.view.setGone
import app.common.view.setVisible

class TestOperativeVerticalStepFragment :
    Fragment(R.layout.fragment_test_operative_vertical_step),
    Step {

    private val binding: FragmentTestOperativeVerticalStepBinding by FragmentViewBindingDelegate(
        this,
        FragmentTestOperativeVerticalStepBinding::class.java
    )

    private val viewModel: TestOperativeVerticalViewModel by viewModels()
    private val sharedViewModel: TestOperativeViewModel by activityViewModels()
    /**
     * Built from the activity's view model store and default factory rather than this fragment's,
     * so its lifetime follows the activity.
     */
    private val operativeController by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Both fields are filled by injector.inject in onAttach; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var toolbarManager: GenericToolbarManager
    @Inject lateinit var stepBarManager: CustomProgressBarHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the component exposed by the application context and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? TestOperativeStepInjector }
            ?: run {
                val simpleName = TestOperativeStepInjector::class.java.simpleName
                // error throws IllegalStateException, so attaching fails when no matching
                // component is found.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()

        toolbarManager.toolbar?.title = "Vertical"

        // The toolbar and bar are nullable, so each call is skipped when absent; hiding here pairs
        // with showing again in onStop.
        stepBarManager.progressBar?.setGone()
    }

    override fun onStop() {
        super.onStop()
        stepBarManager.progressBar?.setVisible()
    }

}
