/*
 * Runs one registration step of an activation flow as a Compose screen whose state and one-off
 * events come from RegistrationViewModel. Dependencies are injected in onAttach, and registration
 * starts in onCreate. The view model's state is read twice: the Compose UI draws it, and
 * handleState updates the toolbar and logs errors. Events, button clicks and host callbacks lead
 * to one of three outcomes: go to the landing page step, end or cancel the operative, or call back
 * into the view model. Injection must finish before the view model is first used.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.registration

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.dalvonia.controller.operativeView
import com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage.LandingPageFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.state.RegistrationViewEvent
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.state.RegistrationViewState
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.blik.di.BlikInjector
import app.logging3.Logger2
import app.modal.showConfirmationModal
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import com.calnono.one.pl.ui.operative.OapHost
import app.stepper.StepImpl
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

class RegistrationFragment : OapComposeFragment(), OapHost, BackPressHandler {

    /**
     * This and the other lateinit fields below are set only by injector.inject in onAttach;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressBarProvider: CustomProgressBarHolder

    lateinit var toolbarManager: GenericToolbarManager

    lateinit var stringResolver: LocalizedStrings

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The lazy delegate reads viewModelFactory only on first access, which happens in onCreate,
     * after onAttach has injected it.
     */
    private val viewModel: RegistrationViewModel by viewModels {
        viewModelFactory
    }

    private val navigationController by operativeView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeUiEvents()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the injector exposed by the application's component provider
        val simpleName = BlikInjector::class.java.simpleName
        // The sequence has one element, so the result is null unless the application context is a
        // ComponentProvider whose component is a BlikInjector; in that case error throws
        // IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikInjector }
            ?: error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts registration before any view exists; this runs again each time the fragment is
        // recreated.
        viewModel.onContinueClicked()
    }

    override fun onOapClosed() {
        viewModel.onOapSuccess()
    }

    /**
     * The destination is ignored; every call goes to the landing page step.
     */
    override fun navigateTo(destination: InternalNavigation) {
        navigationController.goToStep(
            StepImpl(LandingPageFragment::class.java, null, null, true, true)
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes UI on each new state, collecting only while the lifecycle is at least
        // STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()
        showRegistrationView(
            state = state,
            onClickTryAgain = { onTryAgainClicked() },
            onClickOk = { onOkClicked() }
        )
    }

    private fun observeState() {
        // A second collector alongside the Compose one, used only for toolbar and logging side
        // effects.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: RegistrationViewState) {
        updateToolbar(state.canNavigateBack)

        if (state is RegistrationViewState.ErrorState) {
            Logger2.logMessage("[BLIK_C] Loaded registration error screen")
        }
    }

    /**
     * Inside with(toolbarManager), applyClosableMode and currentToolbar belong to the manager; if
     * no toolbar exists, only the progress bar hiding and closable mode take effect.
     */
    private fun updateToolbar(canNavigateBack: Boolean) = with(toolbarManager) {
        progressBarProvider.progressBar?.setGone()
        applyClosableMode()

        currentToolbar()?.run {
            setTitle(stringResolver.getString(ResourceIds2.registrationTitle))
            setBackButtonContentDescription(stringResolver.getString(ResourceIds2.backButtonDescription))
            setBackVisible(canNavigateBack)
            setInfoIconVisible()
            // Handlers are bound to this fragment as owner, so they are tied to its lifecycle.
            setOnBackClick(this@RegistrationFragment) {
                onBackButtonClicked()
            }

            setOnCloseClick(this@RegistrationFragment) {
                onCloseButtonClicked()
            }

            this.setupGenericToolbar()
        }
    }

    private fun observeUiEvents() {
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    private fun handleEvent(event: RegistrationViewEvent) {
        when (event) {
            is RegistrationViewEvent.Finish -> navigationController.endWith(OperativeState.Ended())
            is RegistrationViewEvent.NavigateToLanding -> navigationController.goToStep(
                StepImpl(LandingPageFragment::class.java, null, null, true, true)
            )
            is RegistrationViewEvent.ShowCancelModal -> showConfirmationModal(this, navigationController, stringResolver)
            is RegistrationViewEvent.ShowScenario -> navigationController.showScenario(event.scenario)
        }
    }

    /**
     * The toolbar back button goes straight to the landing step and bypasses the view model,
     * unlike a system back press.
     */
    private fun onBackButtonClicked() {
        Logger2.logInfo("[BLIK_C] Back button")
        navigationController.goToStep(
            StepImpl(LandingPageFragment::class.java, null, null, true, true)
        )
    }

    private fun onCloseButtonClicked() {
        Logger2.logInfo("[BLIK_C] Close button")
        viewModel.onCancelClicked()
    }

    private fun onTryAgainClicked() {
        Logger2.logInfo("[BLIK_C] Try again button")
        viewModel.retryRegistration()
    }

    private fun onOkClicked() {
        Logger2.logInfo("[BLIK_C] Ok button")
        // Ends the flow directly, the same outcome as a Finish event.
        navigationController.endWith(OperativeState.Ended())
    }

    override fun onOapFinished() {
        viewModel.updateRetryState()
    }

    /**
     * Always returns true, so the host never applies its default back handling; the view model
     * decides the response.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onConfirmClicked()
        return true
    }

    override fun navigateToUrl(relativeUrl: String) {
        // relativeUrl is unused; any URL request cancels the whole operative.
        navigationController.endWith(OperativeState.Cancelled())
    }

}
