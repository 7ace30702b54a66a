/*
 * Hosts one Compose-based step of an operative flow and turns the outcomes of its view models into
 * navigation on the shared operativeController. Dependencies are injected in onAttach from the
 * application's CardsComponent, so the injected view model factory is ready before the view is
 * created. Once the view exists, events from the PIN view model and from the verification sheet
 * are collected for as long as the view lives. Those events start authorization, end the flow or
 * cancel it, and errors are shown either as a message or as a verification sheet whose buttons
 * also cancel. Each resume hides the progress bar and the top bar.
 */
package com.calnono.one.cards.ui.feature.operative.pin.oap

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bottomsheet2.BottomSheetConfig
import app.cards.injection.CardsComponent
import app.cards.tracker.CardsTracker
import app.card.pin.CardError
import app.common.view.setInvisible
import app.navigation.share.CardErrorHandler
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardsCommonDimensions
import analytics2.AnalyticsTracker
import card.transaction.state.NorviVanCountryError
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.oap.OapStatus
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import component.ComponentProvider
import theme.FlameTheme
import verification.sheet.VerificationSheetLauncher
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardPinOapFragment : OperativeOapStepComposeFragment(), StoreHolder, VerificationSheetLauncher {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarProvider: FlameProgressBarHolder

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var backStack: BackStackObservable

    @Inject
    lateinit var navigator: ScreenProvider

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var countryErrorMapper: CardErrorHandler

    @Inject
    lateinit var tracker: CardsTracker

    /**
     * Built through the injected factory, so it must not be touched before onAttach has run the
     * injection.
     */
    private val pinViewModel by viewModels<CardPinOapViewModel> { viewModelFactory }

    /**
     * Uses the default factory; its sheet events are what cancel the flow after a country error
     * sheet is shown.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * The getter returns a new lambda on each read, and that lambda cancels with no destination.
     */
    override val completionCallback: () -> Unit get() = { operativeController.navigate(OperativeState.Cancelled()) }

    @Composable
    override fun UI(theme: FlameTheme) {
        CardPinOapCompose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Busca el componente de Dagger en el contexto de la aplicación
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        clearLoadingState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collections run in the view lifecycle scope, so they stop when the view is
        // destroyed and start again if the view is recreated.
        pinViewModel.events.onEach(::observeEvents).launchIn(viewLifecycleOwner.lifecycleScope)
        verificationViewModel.events.onEach(::observeBottomSheetEvents).launchIn(viewLifecycleOwner.lifecycleScope)

        // Guardamos en el Tracker el sign-method
        tracker.setSignMethod(CardsCommonDimensions.CARDS_PARAM_VALUE_SIGN_METHOD_KEY)
    }

    /**
     * The when covers three event types: authorization hands the SCA scenario to the controller,
     * success ends the flow at the PIN end destination, and errors go to handleError.
     */
    private fun observeEvents(event: CardPinOapViewModel.Event) {
        when (event) {
            is CardPinOapViewModel.Event.AuthorizationSuccess -> operativeController.startAuthorization(event.scaScenarioModel)
            is CardPinOapViewModel.Event.Error -> handleError(event.error)
            is CardPinOapViewModel.Event.Success -> operativeController.navigate(OperativeState.Ended(BrilaTo.CARD_END_PIN))
        }
    }

    override fun onFlowClosed() {
        // Only asks the view model to continue; the result comes back later as an event on the
        // collection started in onViewCreated.
        pinViewModel.continueOperative()
    }

    override fun onCancelRequested(oapCancel: OapStatus.OapCancel) {
        // This is the only cancellation here that forwards a destination and navigation data,
        // taken from the OAP cancel status.
        operativeController.navigate(OperativeState.Cancelled(oapCancel.destination, oapCancel.navigationData))
    }

    /**
     * SetUpError shows the generic message. CountryError shows a verification sheet. A
     * ServiceError passes its own message, and any other error passes null, which is the same as
     * the generic message.
     */
    private fun handleError(error: CardError) {
        when (error) {
            is CardError.SetUpError -> showErrorMessage()
            is CardError.CountryError -> {
                error.cardCountryError
                showCountryError(null)
            }
            else -> showErrorMessage((error as? CardError.ServiceError)?.message)
        }
    }

    private fun showCountryError(countryError: NorviVanCountryError?) {
        showVerificationSheet(
            fragment = this,
            model = countryErrorMapper.toVerificationModel(countryError),
            config = BottomSheetConfig()
        )
    }

    /**
     * The callback given to errorHandler cancels the flow; when it runs is up to errorHandler.
     */
    private fun showErrorMessage(message: CharSequence? = null) {
        errorHandler.showError(this, message) {
            operativeController.navigate(OperativeState.Cancelled())
        }
    }

    /**
     * Only a primary click or a close cancels the flow; every other sheet event is ignored.
     */
    private fun observeBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent,
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> operativeController.navigate(OperativeState.Cancelled())
            else -> {}
        }
    }

    /**
     * The safe calls make each step do nothing when there is no progress bar or top bar.
     */
    private fun clearLoadingState() {
        progressBarProvider.progressBar?.setInvisible()
        (topBarManager.topBar.get() as OneTopBar?)?.setInvisible()
    }
}
