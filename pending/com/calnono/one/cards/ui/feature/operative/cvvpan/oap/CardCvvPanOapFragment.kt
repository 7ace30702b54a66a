/*
 * Runs one step of an operative flow: once the flow reports it has closed, it asks its view model
 * for the card's CVV/PAN and turns each resulting event into a flow state. Authorization goes to
 * `authorize`, success ends the flow at `CARD_CVV_PAN_AUTH_END`, and errors cancel it, either
 * through the error handler or through a verification sheet. Dependencies are injected in
 * `onAttach`, before the lazily built view models are first used in `onViewCreated`. The shared
 * `operativeController` receives every outcome.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.oap

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import app.bottomsheet2.BottomSheetConfig
import app.cards.injection.CardsComponent
import app.cards.tracker.CardsTracker
import app.common.view.setInvisible
import component.ComponentProvider
import app.navigation.share.CardErrorHandler
import app.resources.ColorIds
import app.viewmodel2.ViewModelFactory
import card.transaction.state.NorviVanCountryError
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonDimensions
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.storage.oap.OapState
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import verification.sheet.VerificationSheetLauncher

/**
 * Acts both as the operative step and as the launcher of verification sheets, so sheet results
 * come back through `verificationViewModel` on this same fragment.
 */
class CardCvvPanOapFragment : OperativeOapStepFragment(ColorIds.layout), VerificationSheetLauncher {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var oneTopBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var screenProvider: ScreenProvider

    @Inject
    lateinit var cardErrorHandler: CardErrorHandler

    @Inject
    lateinit var cardsTracker: CardsTracker


    /**
     * Built lazily with the injected factory, so its first access must come after `onAttach` has
     * run injection.
     */
    private val viewModel: CardCvvPanOapViewModel by viewModels { viewModelFactory }
    /**
     * Uses the default factory. Its sheet events are collected in `onViewCreated` to decide when
     * the flow is cancelled.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()


    /**
     * Each read returns a new lambda. Invoking it emits a `Cancelled` state with no destination or
     * navigation data.
     */
    override val completionCallback: () -> Unit
        get() = {
            operativeController.emit(OperativeState.Cancelled())
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application's component provider
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection happens here, before `super` lifecycle steps that follow `onAttach`. Any
        // `lateinit` field read earlier would throw.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after a sheet is dismissed, so the shared progress bar
        // and top bar stay hidden on this step.
        hideViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors use the view lifecycle scope, so they stop when the view is destroyed
        // and start again if it is recreated.
        viewModel.state.onEach(::observeEvents).launchIn(viewLifecycleOwner.lifecycleScope)
        verificationViewModel.events.onEach(::observeBottomSheetEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        cardsTracker.setSignMethod(
            CardsCommonDimensions.CARDS_PARAM_VALUE_SIGN_METHOD_KEY
        )
    }

    fun observeEvents(event: CardCvvPanOapViewModel.Event) {
        when (event) {
            is CardCvvPanOapViewModel.Event.AuthorizationSuccess -> operativeController.authorize(event.scaScenarioModel)
            is CardCvvPanOapViewModel.Event.CountryError -> {
                event.countryError
                // The sheet is built without forwarding the event's country error
                showCountryError(null)
            }
            is CardCvvPanOapViewModel.Event.Error -> errorHandler.handle(this, event.messageError) {
                operativeController.emit(OperativeState.Cancelled())
            }
            is CardCvvPanOapViewModel.Event.Success -> operativeController.emit(
                OperativeState.Ended(
                    BrilaTo.CARD_CVV_PAN_AUTH_END
                )
            )
        }
    }

    private fun showCountryError(countryError: NorviVanCountryError?) {
        showVerificationSheet(this, cardErrorHandler.toVerificationModel(countryError), null, BottomSheetConfig())
    }

    private fun observeBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        // Only a primary click or a close cancels the flow. Any other sheet event is ignored.
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent ||
            event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent
        ) operativeController.emit(OperativeState.Cancelled())
    }

    override fun onFlowClosed() {
        // Starts the CVV/PAN request. Its outcome arrives asynchronously through the state
        // collected in `onViewCreated`.
        viewModel.getCardCvvPan()
    }

    private fun hideViews() {
        progressBarHolder.progressBar?.setInvisible()
        oneTopBarManager.topBar.get()?.setInvisible()
    }

    /**
     * Unlike `completionCallback`, this keeps the destination and navigation data carried by the
     * cancel request.
     */
    override fun onCancelRequested(oapCancel: OapState.OapCancel) {
        operativeController.emit(
            OperativeState.Cancelled(
                destination = oapCancel.destination,
                navigationData = oapCancel.navigationData
            )
        )
    }
}
