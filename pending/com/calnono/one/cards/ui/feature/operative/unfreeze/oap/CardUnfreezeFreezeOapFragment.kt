/*
 * Runs the signature (OAP) step of a card freeze or unfreeze operative flow. Dependencies are
 * injected in onAttach from the application's component, and onViewCreated wires observers on the
 * view lifecycle. View-model events become navigation, error dialogs or cancellation, and a Start
 * state makes the view model initialise the OAP. When the base step reports the OAP as completed,
 * the view model executes the operative. Its result returns through the same event flow.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze.oap

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.share.CardErrorHandler
import cards.R
import cardsinjection.CardsInjector
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.storage.oap.OapState
import com.calnono.one.components.extension.gone
import component.ComponentProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.store.Store
import app.store.StoreHolder
import app.cards.tracker.CardsTracker
import verification.sheet.VerificationSheetLauncher
import app.viewmodel2.ViewModelFactory

class CardUnfreezeFreezeOapFragment :
    OperativeOapStepFragment(R.layout.fragment_card_unfreeze_freeze_oap),
    StoreHolder,
    VerificationSheetLauncher {
    /**
     * These lateinit fields are set only by injector.inject(this) in onAttach, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var topBarManager: OneTopBarManager
    lateinit var progressBarProvider: FlameProgressBarHolder
    lateinit var dialogFactory: CardErrorHandler
    override lateinit var store: Store
    lateinit var tracker: CardsTracker

    override val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()
    /**
     * The lazy delegate reads viewModelFactory on first access, which is why the view model must
     * not be touched before onAttach has run.
     */
    private val viewModel by viewModels<CardUnfreezeFreezeOapViewModel> { viewModelFactory }

    /**
     * Runs from onResume, so the progress bar and top bar are hidden again each time the fragment
     * returns to the foreground. A null reference from topBarRef leaves the top bar untouched.
     */
    private fun setupTopBar() {
        with(topBarManager) {
            progressBarProvider.progressBar?.gone()
            topBarRef.get()?.gone()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks only at the application context. The result is null when that context is not a
        // ComponentProvider or its component is not a CardsInjector.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsInjector }
        // error throws IllegalStateException, so a missing binding fails during attach. Past this
        // check, injector is smart-cast to non-null.
        if (injector == null) {
            val simpleName = CardsInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        setupTopBar()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        attachObservers()
    }

    private fun attachObservers() {
        // Any verification sheet event that reaches the fallback callback cancels the whole
        // operative.
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            renderVerificationEvent(event, { operativeController.setState(OperativeState.Cancelled()) })
        }
        with(viewModel) {
            eventsFlow
                .onEach(::renderEvent)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            oapStatusFlow
                .onEach(::renderState)
                .launchIn(viewLifecycleOwner.lifecycleScope)
            // The signature screen is tracked only while the operation has not been sent yet
            viewModel.sentFlow
                .onEach { isSent ->
                    if (!isSent) {
                        // Each false emission of sentFlow starts a new collector of
                        // unfreezeTypeFlow. trackScreen then sets the sent state to true after
                        // tracking.
                        unfreezeTypeFlow
                            .onEach(::trackScreen)
                            .launchIn(viewLifecycleOwner.lifecycleScope)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Completing the base step through this callback cancels the operative rather than finishing
     * it.
     */
    override fun getCompletionCallback(): () -> Unit = { operativeController.setState(OperativeState.Cancelled()) }

    override fun onOapCompleted() {
        // The outcome of executeOperative reaches renderEvent through eventsFlow, either as
        // success, failure or a fatal error.
        viewModel.executeOperative()
    }

    override fun onCancelRequested(oapCancel: OapState.OapCancel) {
        // Passes the destination and navigation data from the cancel request on, unlike the other
        // cancellations here, which use the defaults.
        operativeController.setState(
            OperativeState.Cancelled(
                destination = oapCancel.destination,
                navigationData = oapCancel.navigationData,
            ),
        )
    }

    private fun renderEvent(event: CardUnfreezeFreezeOapViewModel.Event) {
        when (event) {
            is CardUnfreezeFreezeOapViewModel.Event.OperativeCountryError -> {
                // A country error shows the verification sheet built from a null input. Its events
                // are handled by the observer set up in attachObservers.
                showVerificationSheet(
                    fragment = this@CardUnfreezeFreezeOapFragment,
                    model = dialogFactory.toVerificationModel(null),
                )
            }

            is CardUnfreezeFreezeOapViewModel.Event.Failure -> {
                // errorHandler comes from the base step, not the injected dialogFactory.
                // Dismissing the error cancels the operative.
                errorHandler.showError(
                    viewProviderOwner = this@CardUnfreezeFreezeOapFragment,
                    model = event.message,
                ) { operativeController.setState(OperativeState.Cancelled()) }
            }

            is CardUnfreezeFreezeOapViewModel.Event.OperativeSuccess -> {
                // Success and GoToOap both navigate with the scenario model the event carries.
                operativeController.navigate(event.scaScenarioModel)
            }

            is CardUnfreezeFreezeOapViewModel.Event.GoToOap -> {
                operativeController.navigate(event.scaScenarioModel)
            }
            is CardUnfreezeFreezeOapViewModel.Event.ExecuteFatalError -> {
                operativeController.setState(OperativeState.Cancelled())
            }
        }
    }

    private fun renderState(status: CardUnfreezeFreezeOapViewModel.FreezeUnfreezeState) {
        when (status) {
            is CardUnfreezeFreezeOapViewModel.FreezeUnfreezeState.Start -> {
                // Only Start triggers work; every other state is ignored here.
                viewModel.initOap()
            }
            else -> {
                /* Do nothing */
            }
        }
    }

    private fun trackScreen(type: CardUnfreezeFreezeType) {
        // Every type other than CARD_OFF is tracked as the turn-on signature screen.
        if (type == CardUnfreezeFreezeType.CARD_OFF) {
            tracker.trackScreenWithDefaults(CardsTrackerTag.CardsTurnOnOff.CARDS_TURN_OFF_SIGNATURE_SCREEN)
        } else {
            tracker.trackScreenWithDefaults(CardsTrackerTag.CardsTurnOnOff.CARDS_TURN_ON_SIGNATURE_SCREEN)
        }
        viewModel.setSentState(true)
    }
}
