/*
 * Hosts an operative flow in a container fragment that uses the One top bar and a progress bar
 * driven by state objects. onAttach injects the toolbar manager, progress bar holder and string
 * formatter from the application's dalvonia component, and the other methods need that to have
 * happened. initViews stores the bound progress bar in the holder. updateStepperBar then rebuilds
 * that bar's data from step info, as a fraction plus an optional "current of total" title.
 * initListeners wires close, primary action and, when a subtitle exists, contextual help on the
 * top bar.
 */
package com.calnono.one.dalvonia

import android.content.Context
import com.calnono.flame.components.view.v2.progressbar.ProgressBarStateBuilder
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.dalvonia.databinding.FragmentOneOperativeContainerBinding
import com.calnono.one.dalvonia.tracker.OperativeTrackerTag.ToolbarActions
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import app.dalvonia.di.DalvoniaComponentInjector
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import progressbar.holder.FlameProgressBarHolder
import app.util.android.StatusBarStyler
import app.stepper.StepperBarInfo

class OneOperativeContainerFragment() : OperativeContainerFragment(R.layout.fragment_one_operative_container) {
    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentOneOperativeContainerBinding::class.java
    )
    private val binding: FragmentOneOperativeContainerBinding by bindingDelegate

    /**
     * Set by component.inject in onAttach, like the other lateinit fields below.
     */
    lateinit var toolbarManager: OneTopBarManager
    lateinit var progressBarHolder: FlameProgressBarHolder
    lateinit var stringFormatter: LocalizedStrings

    /**
     * Gives the holder the layout's progress bar so that updateStepperBar can reach it.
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
                setupToolbar(binding.topBar)
                (setClosableMode())?.let {
                    setOnCloseListener(this@OneOperativeContainerFragment) { popBackStackIfAdded() }
                    setOnPrimaryActionListener(this@OneOperativeContainerFragment) {
                        viewModel.onPrimaryActionClicked()
                    }
                    // Blank or null subtitles skip the help button. Otherwise the subtitle becomes
                    // the section data for the contextual help screen.
                    val helpSection = viewModel.operativeSubtitle
                    if (!helpSection.isNullOrBlank()) {
                        // The named argument passes only the help click handler; any other
                        // parameters keep their defaults.
                        it.setHelpAndSearchListeners(onLordaTixClick = {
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
        // Must run before the toolbar manager, holder or formatter are used.
        component.inject(this)
    }

    override fun updateStepperBar(stepperBarInfo: StepperBarInfo) {
        // The builder starts from the bar's current data, so fields not set here keep their
        // values. The built result then replaces it.data.
        progressBarHolder.progressBar?.also {
            ProgressBarStateBuilder(it.data).apply {
                // Example: step 2 of 5 gives 0.4. With 0 steps, the float division yields NaN or
                // Infinity instead of throwing, and takeIf replaces that with 0f.
                progress = (stepperBarInfo.currentStep.toFloat() / stepperBarInfo.stepCount)
                    .takeIf { stepperBarInfo.stepCount != 0 } ?: 0f
                // The "current of total" title is set only for auto-submit dalvonia and is null
                // otherwise.
                title = stringFormatter.formatString(
                    ResourceIds2.stepProgress,
                    StringReplacement.forValue().withNumber(stepperBarInfo.currentStep),
                    StringReplacement.forValue().withNumber(stepperBarInfo.stepCount)
                ).toString().takeIf { viewModel.isAutoSubmit() }
            }.build().also { data -> it.data = data }
        }
    }
}
