/*
 * Shows the confirmation step of a loan operation in Compose and turns the view model's results
 * into navigation, error, loading and analytics actions. The UI draws a confirmation list, an
 * amount view, a charge hint and a continue button from the state flow of the confirmation view
 * model; the button only sends an intent. Results come back on the view model's event flow, which
 * is collected once the view exists and drives the signature scenario, error display or loader.
 * Dependencies are injected in onAttach, so every injected field and both view models need that to
 * have run first. When real-time offers are enabled, offers are loaded, an auto-launch
 * interstitial may be shown, and its view, close and click are tracked through the offer listener
 * callbacks.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.common.GPLocation
import com.calnono.one.loans.domain.locations.LoansLocation
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.DalroTorConfirmationComposeViewModel.Event.ViewModelEvent
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operative
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.offerMetrics
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import app.amortization2.ScaResult
import app.config.SettingsStore
import app.loans.di.LoansInjector
import component.ComponentProvider
import views.contentView
import views.continueButton
import app.mybusiness.api.ApiComponent
import app.resources5.LocalizedStrings as StringLoader
import strings.ResourceIds
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import loan.detail.decorator.LoanCarouselDecorator
import loan.document.configureTopBar
import loan.document.showInfoDialog
import loans.LoanLocationSource
import confirmation.ConfirmationAmountView
import confirmation.ConfirmationListView
import offers.isRtoEnabled
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements the offer listener so a bound offer view can report dismiss and main-action taps back
 * here for tracking.
 */
internal class DalroTorConfirmationComposeFragment :
    ComposeFragment(),
    ApiComponent,
    RealTimeOfferView.OfferListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var userStatus: SettingsStore

    @Inject
    lateinit var dataProvider: LoanCarouselDecorator

    private val dalvoniaController: OperativeView by operative()

    /**
     * The lazy delegate reads viewModelFactory on first access, so the view model must not be
     * touched before onAttach has injected the factory, or the lateinit read throws.
     */
    private val confirmationViewModel: DalroTorConfirmationComposeViewModel by viewModels {
        viewModelFactory
    }

    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels {
        viewModelFactory
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on every new state while the lifecycle is at least STARTED; the list data is
        // rebuilt from the state on each recomposition.
        val state: ConfirmationState by confirmationViewModel.state.collectAsStateWithLifecycle()
        contentView(isScrollable = true, theme = theme) {
            val interstitialTypography = FlameConfigState.config.interstitial()
            // Editing goes back one step through the operative controller instead of changing
            // anything on this screen.
            ConfirmationListView(
                data = state.createConfirmationData(
                    dataProvider,
                    resourceProvider,
                    timeManager
                ),
                onEditClick = { dalvoniaController.back() },
                theme = theme
            )
            ConfirmationAmountView(confirmationState = state)
            Text(
                text = getString(ResourceIds.loans_amortization_info_charge_hint),
                style = interstitialTypography.regularM(true).copy(
                    color = FlameConfigState.config.colors.onTextRegular
                )
            )
            continueButton(
                modifier = Modifier.padding(
                    top = theme.spacing.largeSpace,
                    bottom = theme.spacing.xXXLargeSpace
                )
            ) {
                // The result of this click arrives asynchronously through eventsFlow and is
                // handled in renderEvent.
                confirmationViewModel.onEvent(
                    ConfirmationIntent.ContinueButtonClicked
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application-level component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? LoansInjector }
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                // A missing injector throws IllegalStateException, so attaching fails at once
                // rather than later on an uninitialized field.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar is set up again and the screen is tracked again
        // each time the fragment comes back to the foreground.
        setupTopBar()
        analytics.trackScreen("prestamos_amortizacion_anticipada_confirmacion")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers use viewLifecycleOwner, which only exists once the view is created, so
        // they must start here and not in onAttach or onCreate.
        observeViewModelEvents()
        initLanvoDex()
    }

    private fun setupTopBar() {
        topBarManager.configureTopBar(
            fragment = this@DalroTorConfirmationComposeFragment,
            title = resourceProvider.getString(ResourceIds.global_basic_title),
            showInfoDialog = {
                showInfoDialog(resourceProvider)
            },
            showBackButton = false
        )
    }

    private fun renderEvent(event: ViewModelEvent) {
        // Success starts the signature flow, a confirmation error goes to showError, a global
        // error goes to the shared error handler, and loading toggles the loader.
        when (event) {
            is ViewModelEvent.ConfirmationSuccess -> startSignature(event.signatureScaModel)
            is ViewModelEvent.ConfirmationError -> showError(event.dalroTorError)
            is ViewModelEvent.ConfirmationGlobalError -> errorHandler.handleError(
                this,
                event.error
            )

            is ViewModelEvent.ConfirmationLoading -> showLoading(event.visible)
        }
    }

    private fun showLoading(state: Boolean) {
        if (state) {
            loadingFragmentManager.showOneLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * Chooses the metrics by buttonId, so a view event passes null and gets offer metrics, while
     * close or click passes the render id and gets button metrics.
     */
    private fun trackOfferEvent(offer: RealTimeOffer, event: String, buttonId: String?) {
        analytics.trackPromotion(
            "prestamos_amortizacion_anticipada_confirmacion",
            event,
            listOf(offer.id),
            if (buttonId != null) offer.buttonMetrics(buttonId, event) else offer.offerMetrics(event)
        )
    }

    private fun showError(error: ScaResult) {
        // Only a ServiceError shows its message; any other ScaResult reaching here produces no
        // visible feedback.
        if (error is ScaResult.ServiceError) {
            errorHandler.showError(
                fragment = this,
                text = error.message,
            )
        }
    }

    /**
     * Hands the signature model to the operative controller as a signature scenario, which takes
     * over the flow from this screen.
     */
    private fun startSignature(signatureScaModel: SignatureScaModel) {
        dalvoniaController.showScenario(
            ScaScenarioModel.SignatureSca(
                signatureScaModel
            )
        )
    }

    private fun initLanvoDex() {
        // Nothing is loaded or observed when offers are disabled for this location, so
        // renderOffers never runs in that case.
        if (userStatus.isRtoEnabled(LoanLocationSource.src_loan_early_partial_amortization_confirmation)) {
            realTimeOfferViewModel.loadOffers(LoanLocationSource.src_loan_early_partial_amortization_confirmation)
            observeRTOState()
        }
    }

    private fun observeRTOState() {
        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it is started again; the coroutine ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            realTimeOfferViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    if (state is RealTimeOfferViewModel.ViewState.OffersLoaded) {
                        renderOffers(state.offers)
                    }
                }
        }
    }

    private fun renderOffers(list: Map<GPLocation, RealTimeOffer>) {
        // The Interstitial slot wins over BottomSheetInterstitial: with both present the first is
        // used, with only the bottom-sheet one that is used, and with neither the method returns
        // without doing anything.
        val offer = (list[LoansLocation.Interstitial]
            ?: list[LoansLocation.BottomSheetInterstitial]) ?: return
        // Only offers whose interstitial render type is marked auto-launch are bound and shown
        // here; others are left untouched.
        if ((offer.renderType as Render.Interstitial).isAutoLaunch) {
            RealTimeOfferView(requireContext()).bindOffer(
                offer = offer,
                fragment = this,
                interstitialFragmentManager = childFragmentManager,
                offerListener = this
            )
            // The view event is tracked without a button id, so offer-level metrics are sent.
            trackOfferEvent(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName, null)
            // Every offer in the loaded map is marked as shown for this location, not only the one
            // that was displayed.
            list.forEach { realTimeOfferViewModel.markOfferAsShown(LoanLocationSource.src_loan_early_partial_amortization_confirmation, it.value.id) }
        }
    }

    private fun observeViewModelEvents() {
        // Keeps only ViewModelEvent items, and the collection is cancelled together with the view
        // lifecycle scope.
        confirmationViewModel.eventsFlow
            .filterIsInstance<ViewModelEvent>()
            .onEach { event ->
                renderEvent(event)
            }
            .launchIn(this@DalroTorConfirmationComposeFragment.viewLifecycleOwner.lifecycleScope)
    }

    override fun onOfferClosed(offer: RealTimeOffer, renderType: Render) {
        // Passes renderType.id as the button id, so a dismiss is tracked with button metrics.
        trackOfferEvent(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName, renderType.id)
    }

    override fun onOfferMainAction(offer: RealTimeOffer, renderType: Render) {
        // Same as a dismiss but tagged as a click on the offer's main action.
        trackOfferEvent(offer, RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName, renderType.id)
    }
}
