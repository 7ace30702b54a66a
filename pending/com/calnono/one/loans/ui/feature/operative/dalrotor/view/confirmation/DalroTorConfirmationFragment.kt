/*
 * Shows a confirmation screen with a summary, header, optional footer and a confirm button, and
 * turns the view model's events into a loading overlay, a signature SCA scenario on the
 * activity-scoped operative controller, or error messages. Dependencies are injected in onAttach,
 * before any view model lazy reads the factory. When the location allows it, real-time offers are
 * loaded and an auto-launching interstitial is shown. Promotion views, clicks and dismissals are
 * reported to analytics under one screen name.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.common.GPLocation
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.domain.locations.LoansLocation
import com.calnono.one.loans.ui.databinding.FragmentDalroTorConfirmBinding
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.showFlameModal
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag.RTO_PROMO.Event
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.lanvodex.ui.offerMetrics
import com.calnono.one.strings.StringReplacement
import config.OperativeLocation
import app.loans.di.LoansInjector
import dialogs.showSafely
import component.ComponentProvider as ComponentHolder
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import layouts.LoansLayouts
import loans.LoanLocationSource
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import offers2.isRtoEnabled
import app.amortization2.ScaResult
import app.resources5.LocalizedStrings
import resources2.StringIds
import toolbar.setupToolbar
import app.viewmodel2.ViewModelFactory

/**
 * Implements OfferListener so the RealTimeOfferView built in showLanvoDex reports closes and main
 * actions back here for tracking.
 */
class DalroTorConfirmationFragment : Fragment(LoansLayouts.fragment_partial_amortization_confirm),
    ApiComponent, RealTimeOfferView.OfferListener {

    private val binding by FragmentViewBindingDelegate(this, FragmentDalroTorConfirmBinding::class.java)

    // Operative controller scoped to the hosting activity
    private val operativeControllerLazy = createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * The factory lambda runs only on first access to the lazy, so viewModelFactory must already
     * be injected by then.
     */
    private val viewModelLazy = viewModels<DalroTorConfirmationViewModel> {
        viewModelFactory
    }

    private val rtoViewModelLazy = viewModels<RealTimeOfferViewModel> {
        viewModelFactory
    }

    /**
     * Activity-scoped, so other fragments in the same activity share this instance.
     */
    private val operativeViewModelLazy = activityViewModels<OperativeViewModel> {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var summaryFactory: ConfirmationItemsBuilder

    @Inject
    lateinit var operativeLocation: OperativeLocation

    /**
     * These getters resolve their lazies on first read; before that, no view model exists.
     */
    private val operativeController: OperativeView get() = operativeControllerLazy.value

    private val operativeViewModel get() = operativeViewModelLazy.value

    private val rtoViewModel get() = rtoViewModelLazy.value

    private val viewModel get() = viewModelLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Finds the loans injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.component }
            .filterIsInstance<LoansInjector>()
            .firstOrNull()
            ?: run {
                // Reached only when the application context exposes no component implementing
                // LoansInjector, so a wiring error fails at attach time rather than later as an
                // uninitialized lateinit field.
                val simpleName = LoansInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject lateinit field; it runs after super.onAttach and before any
        // lifecycle callback below reads them.
        injector.inject(this)
    }

    /**
     * Runs on every resume, so returning to this screen sets up the toolbar again, calls start
     * again and records another screen view.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
        operativeViewModel.start()
        analytics.trackScreen(AMORTIZACION_PARCIAL_CONFIRMACION)
    }

    /**
     * setupViews and showAmountInfo read viewModel.state once, and observeEvents needs
     * viewLifecycleOwner, so these calls belong here rather than in onAttach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        showAmountInfo()
        observeEvents()
        loadLanvoDex()
    }

    private fun showLanvoDex(offers: Map<GPLocation, RealTimeOffer>) {
        // Interstitial wins over BottomSheetInterstitial; if both are loaded, only the
        // Interstitial offer is considered.
        val interstitial = offers[LoansLocation.Interstitial]
            ?: offers[LoansLocation.BottomSheetInterstitial]

        // The render type is cast to Render.Interstitial, and only offers marked autoLaunch are
        // shown; otherwise nothing is displayed or tracked.
        if (interstitial != null && (interstitial.renderType as Render.Interstitial).autoLaunch) {
            RealTimeOfferView(requireContext()).bindOffer(
                offer = interstitial,
                listener = this,
                fragmentManager = childFragmentManager,
                lifecycleOwner = this
            )
            trackEvent(
                offer = interstitial,
                event = Event.PROMO_VIEW.eventName
            )
            // Resets in-viewport tracking for every loaded offer, not just the one displayed.
            offers.forEach { (_, offer) ->
                rtoViewModel.resetInViewportTracking(
                    LoanLocationSource,
                    offer.id
                )
            }
        }
    }

    /**
     * Maps each view model event to exactly one handler.
     */
    private fun renderEvent(event: DalroTorConfirmationViewModel.Event) {
        when (event) {
            is DalroTorConfirmationViewModel.Event.LoadingEvent -> showLoading(event.visible)
            is DalroTorConfirmationViewModel.Event.SuccessEvent -> startSignatureSca(event.signatureScaModel)
            is DalroTorConfirmationViewModel.Event.ErrorEvent -> handleErrorScaResult(event.error)
            is DalroTorConfirmationViewModel.Event.GlobalErrorEvent -> handleError(errorHandler, this, event.error)
        }
    }

    private fun startSignatureSca(signatureScaModel: SignatureScaModel) {
        operativeController.showScenario(
            ScaScenarioModel.SignatureSca(signatureScaModel)
        )
    }


    /**
     * Only ServiceError shows its message; any other ScaResult is ignored here.
     */
    private fun handleErrorScaResult(error: ScaResult) {
        if (error is ScaResult.ServiceError) {
            errorHandler.showError(this, error.message)
        }
    }

    private fun setupToolbar() {
        // The close action opens the exit dialog instead of leaving the screen directly.
        toolbarManager.setupToolbar(
            targetFragment = this,
            toolbarTitle = stringProvider.getString(StringIds.partial_amortization_confirmation_title),
            onClose = ::showExitDialog
        )
    }

    private fun showExitDialog() {
        showFlameModal(this, stringProvider).showSafely(parentFragmentManager)
    }

    private fun setupViews() {
        binding.summary.apply {
            // If state is null, no summary items are shown.
            setExpandScreen(false)
            viewModel.state?.let {
                showSummary(summaryFactory.buildItems(this@DalroTorConfirmationFragment, it))
            }
        }
        binding.confirmButton.button.apply {
            // Always enabled; each tap calls confirm again, and nothing here blocks repeated taps.
            isEnabled = true
            text = stringProvider.getString(StringIds.partial_amortization_confirm_button)
            setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.confirm()
    }


    /**
     * LoadingEvent(true) shows the overlay and LoadingEvent(false) hides it, both scoped to this
     * fragment.
     */
    private fun showLoading(visible: Boolean) {
        if (visible) {
            loadingFragmentManager.showLoading(targetFragment = this)
        } else {
            loadingFragmentManager.hideLoading(targetFragment = this)
        }
    }

    private fun loadLanvoDex() {
        // When RTO is disabled for this source, no offers are requested and the state is never
        // collected.
        if (operativeLocation.isRtoEnabled(LoanLocationSource)) {
            rtoViewModel.onOffersLoaded(LoanLocationSource)
            observeRtoState()
        }
    }

    private fun observeRtoState() {
        // Collection is tied to the view lifecycle, and only OffersLoaded states reach
        // showLanvoDex.
        rtoViewModel.state.collectInLifeCycle(viewLifecycleOwner) { state ->
            if (state is RealTimeOfferViewModel.ViewState.OffersLoaded) {
                showLanvoDex(state.offers)
            }
        }
    }

    private fun observeEvents() {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with the next onViewCreated.
        viewModel.eventsFlow.onEach(::renderEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }


    private fun showAmountInfo() {
        val description = viewModel.state?.description
        binding.apply {
            header.text = stringProvider.getString(StringIds.partial_amortization_confirmation_header)
            // When the description is null or empty, the footer keeps whatever text the layout
            // gives it.
            if (!description.isNullOrEmpty()) {
                footerText.text = stringProvider.formatString(
                    StringIds.partial_amortization_confirmation_footer,
                    StringReplacement.forName().withText(description)
                )
            }
        }

    }

    private fun trackEvent(offer: RealTimeOffer, event: String, renderId: String? = null) {
        // A renderId selects buttonMetrics, which the close and main-action callbacks use; the
        // view event in showLanvoDex passes none and so gets offerMetrics.
        analytics.trackPromotion(
            screen = AMORTIZACION_PARCIAL_CONFIRMACION,
            event = event,
            offersId = listOf(offer.id),
            metrics = if (renderId != null) buttonMetrics(offer, renderId, event) else offerMetrics(offer, event)
        )
    }

    /**
     * Adds nothing beyond the interface's default behaviour.
     */
    override fun onOfferActionWithId(id: String, offer: RealTimeOffer, renderType: Render) {
        super.onOfferActionWithId(id, offer, renderType)
    }

    override fun onOfferClosed(offer: RealTimeOffer, renderType: Render) {
        // Dismissal is tracked with the render type's id, so it uses button metrics.
        trackEvent(offer, Event.PROMO_DISMISS.eventName, renderType.id)
    }

    override fun onOfferMainAction(offer: RealTimeOffer, renderType: Render) {
        trackEvent(offer, Event.PROMO_CLICK.eventName, renderType.id)
    }

    companion object {
        /**
         * The same screen name is used for both the screen view in onResume and every promotion
         * event.
         */
        private const val AMORTIZACION_PARCIAL_CONFIRMACION = "prestamos_amortizacion_anticipada_confirmacion"
    }
}
