/*
 * Hosts an operative flow in a container fragment that uses a generic toolbar and a custom step
 * progress bar. onAttach injects the lateinit managers from the application's dalvonia component,
 * so every other method depends on it having run first. initViews passes the bound progress bar to
 * the shared holder, and updateStepperBar later writes step data through that holder.
 * initListeners sets a light status bar and wires close, primary-action and optional
 * contextual-help handlers on the toolbar.
 */
package com.calnono.one.dalvonia

import android.content.Context
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.dalvonia.databinding.FragmentLisboaOneOperativeContainerBinding
import com.calnono.one.dalvonia.tracker.OperativeTrackerTag.ToolbarActions
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import app.dalvonia.di.DalvoniaComponentInjector
import progressbar.holder.CustomProgressBarHolder
import app.util.android.StatusBarStyler
import app.stepper.StepperBarInfo

class LisboaOperativeContainerFragment: OperativeContainerFragment(R.layout.fragment_lisboa_one_operative_container) {
    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentLisboaOneOperativeContainerBinding::class.java
    )
    private val binding: FragmentLisboaOneOperativeContainerBinding by bindingDelegate

    /**
     * Filled by component.inject in onAttach. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbarManager: GenericToolbarManager
    lateinit var progressBarHolder: CustomProgressBarHolder

    /**
     * Stores the layout's progress bar in the holder. Until this runs, the holder's bar may be
     * null and updateStepperBar then does nothing.
     */
    override fun initViews() {
        progressBarHolder.apply {
            progressBar = binding.progressBar
        }
    }

    override fun initListeners() {
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        toolbarManager.also {
            with(it) {
                setupToolbar(binding.toolbar)
                (applyClosableMode())?.let {
                    setOnCloseListener(this@LisboaOperativeContainerFragment) { popBackStackIfAdded() }
                    setOnPrimaryActionListener(this@LisboaOperativeContainerFragment) {
                        viewModel.onPrimaryActionClicked()
                    }
                    // The help action is added only when the subtitle has text. That same subtitle
                    // is sent as the section for the help screen, and each click is tracked under
                    // the current screen name.
                    val helpSection = viewModel.operativeSubtitle
                    if (!helpSection.isNullOrBlank()) {
                        it.setHelpAndSearchListeners({
                            tracker.trackEvent(viewModel.screenName, ToolbarActions.CONTEXTUAL_HELP_CLICK)
                            navigator.navigate(
                                ExternalNavigation.LordaTixNavigation.CONTEXTUAL_HELP_HOME,
                                LordaTixSectionData(helpSection)
                            )
                        })
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolve the dalvonia component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DalvoniaComponentInjector }
        // The application context must expose an DalvoniaComponentInjector; otherwise attaching
        // throws IllegalStateException.
        if (component == null) {
            val simpleName = DalvoniaComponentInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before any lifecycle method touches toolbarManager or progressBarHolder.
        component.inject(this)
    }

    override fun updateStepperBar(stepperBarInfo: StepperBarInfo) {
        // Safe-call: when no progress bar has been registered yet, the step info is dropped and
        // not kept for later.
        progressBarHolder.progressBar?.apply {
            stepCount = stepperBarInfo.stepCount
            updateCurrentStep(stepperBarInfo.currentStep)
        }
    }

}
