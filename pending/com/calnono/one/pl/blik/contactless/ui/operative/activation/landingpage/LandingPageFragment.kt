/*
 * Shows a Compose landing screen inside a stepper flow and turns view model events into navigation
 * on a shared controller. The lateinit fields are filled in onAttach from the application's
 * component, before onViewCreated reads the strings, the toolbar manager and the view model
 * factory. Taps in LandingPageView go to the view model, and its eventFlow feeds handleEvent,
 * which opens the registration or device settings step or moves to the next step. The toolbar is
 * set to closable mode, with back and close listeners that also drive the controller.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.controllerViewModel
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceSettingsFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.RegistrationFragment
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.blik.di.BlikInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging3.Logger2
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIdsPl
import state.LandingPageViewEvent
import app.stepper.Step
import app.stepper.StepImpl
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

class LandingPageFragment : ComposeFragment(), Step {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must already
     * be injected; onAttach sets it before onViewCreated first uses viewModel.
     */
    private val viewModel: LandingPageViewModel by viewModels(factoryProducer = { viewModelFactory })

    /**
     * Every navigation on this screen goes through this controller, from both the event handler
     * and the toolbar listeners.
     */
    private val controller: OperativeView by controllerViewModel()

    /**
     * Each branch logs which button was tapped and then navigates: two branches open a new step
     * built from a fragment class, while the tutorial branch only advances to the following step
     * in the current sequence.
     */
    private fun handleEvent(event: LandingPageViewEvent) = when (event) {
        is LandingPageViewEvent.NavigateToRegistration -> {
            Logger2.logInfo("[BLIK_C] Activate button")
            controller.openStep(StepImpl(RegistrationFragment::class.java, null, null, true, true))
        }

        is LandingPageViewEvent.NavigateToDeviceSettings -> {
            Logger2.logInfo("[BLIK_C] Device settings button")
            controller.openStep(StepImpl(DeviceSettingsFragment::class.java, null, null, true, true))
        }

        is LandingPageViewEvent.NavigateToTutorial -> {
            Logger2.logInfo("[BLIK_C] How it works button")
            controller.next()
        }
    }

    private fun setupToolbar() =
        toolbarManager.run {
            // The shared progress bar is hidden on this screen before the toolbar is configured.
            progressBarHolder.progressBar?.setGone()
            applyClosableMode()
            currentToolbar()?.run {
                setTitle(strings.getString(ResourceIdsPl.landingPageBlikLiftTitle))
                setBackButtonContentDescription(strings.getString(ResourceIdsPl.landingPageBlikLiftHowItWorksLinkA11y))
                setInfoIconVisible()

                // Back asks the controller for the previous step, while close ends the whole
                // operative with OperativeState.Ended.
                setBackClickListener(this@LandingPageFragment) {
                    Logger2.logInfo("[BLIK_C] Back button")
                    controller.back()
                }

                setCloseClickListener(this@LandingPageFragment) {
                    Logger2.logInfo("[BLIK_C] Close button")
                    controller.finishWith(OperativeState.Ended())
                }

                this.setupGenericToolbar()
            }
        }

    @Composable
    override fun UI(theme: FlameTheme) {
        LandingPageView(
            onActivateClick = viewModel::onActivateClick,
            onHowItsWorkingClick = viewModel::onHowItsWorkingClick
        )
    }

    /**
     * If the application context is not a ComponentProvider whose component is a BlikInjector,
     * error throws IllegalStateException and attaching fails before any field is used.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikInjector }
            ?: run {
                val simpleName = BlikInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[BLIK_C] Loaded landing page screen")
        view.setAccessibilityPaneTitle(strings.getString(ResourceIdsPl.landingPageBlikLiftTitle))
        setupToolbar()

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, cancelling
        // below that and restarting on return; launchIn on the view's lifecycleScope ends
        // collection when the view is destroyed, so handleEvent never runs without a view.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
