/*
 * Confirmation step of a transfer operative, built on a Compose operative step fragment.
 * Dependencies are injected from the application component in onAttach. The transfer model is read
 * from and written to a shared Store instead of a field. Once the view exists, the step records
 * the user's selection metric, tracks the screen and loads real-time offers. The top bar's close
 * action asks for confirmation and then abandons the operative. Closing the flow triggers the
 * subclass's performTransfer, and dispatchEvent routes transfer events to error display, SCA
 * scenarios, step navigation, reset or change-limit tracking.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation

import app.transfer.sendoption.AbandonTransferContext
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.locations.SendMoneyConfirmationLocation
import com.calnono.one.sendmoney.locations.SendMoneyConfirmationLocationGroup
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel as TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaEvent
import com.calnono.one.sendmoneyone.ui.rto.SendMoneyRtoDelegate
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import app.common.view.showDialogSafely
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.CountryErrorMapper
import ui.modalsheet.GenericModalHost
import operative.flow.OperativeState
import app.flow.ProcessError
import progressbar.holder.FlameProgressBarHolder
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.config.SettingsStore
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

/**
 * Subclasses supply the actual transfer call and the confirm button state; everything else about
 * the confirmation step is handled here.
 */
abstract class TransferOneConfirmationFragment :
    OperativeOapStepComposeFragment(), AbandonTransferContext, StoreHolder,
    GenericModalHost, SendMoneyRtoDelegate {
    /**
     * Factory for both view models declared below; they are created lazily, so first access must
     * come after injection in onAttach.
     */
    @Inject lateinit var presenter: ViewModelFactory

    @Inject lateinit var topBarManager: OneTopBarManager

    @Inject lateinit var errorMapper: CountryErrorMapper

    @Inject lateinit override var tracker: AnalyticsTracker

    @Inject override lateinit var sendMoneyOptions: SettingsStore

    @Inject override lateinit var store: Store

    @Inject override lateinit var accountRepository: AccountTextFormatter

    @Inject override lateinit var resourceProvider: LocalizedStrings

    @Inject lateinit var interstitialListener: FlameProgressBarHolder

    @Inject
    lateinit var navigator: GartaZaHandler

    /**
     * Holds no value itself: every get and set of infoWrapper goes through the injected store
     * under a class-name key, so any StoreHolder using the same key sees the same model.
     */
    private val infoWrapperDelegate: InfoWrapperDelegate = InfoWrapperDelegate()
    override var infoWrapper: TransferOneInfoWrapper? by infoWrapperDelegate
    /**
     * Null until the user-prefs flow first emits; it is passed into the change-limit tracking
     * label.
     */
    private var selectionMetric: String? = null
    /**
     * Set by subclasses; while null, a ChangeLimitEvent neither tracks nor navigates.
     */
    protected var redirectUrl: String? = null

    override val viewModel: RealTimeOfferViewModel
        get() = realTimeOfferViewModel

    override val selectedAccount: GPGroup
        get() = SendMoneyConfirmationLocationGroup

    open val operativeView: OperativeView
        get() = operativeController

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity, while the offer
     * view model below is scoped to this fragment.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { presenter }
    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels { presenter }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is SendMoneyFragmentInjector } as? SendMoneyFragmentInjector
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every @Inject lateinit field; touching any of them before this point throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    /**
     * Uses the screen name as the default error text.
     */
    override val defaultErrorMessage: String
        get() = getDefaultScreenName()

    abstract fun performTransfer()

    /**
     * Only configures the top bar: title plus close label, with the close action opening the
     * abandon confirmation dialog.
     */
    private fun showConfirmDialog() {
        topBarManager.setupTopBar(
            this,
            resourceProvider.getString(ResourceIds.transfer_confirmation_title),
            getLocalizedString(ResourceIds.top_bar_close),
            resourceProvider.getString(ResourceIds.top_bar_close),
            { showDialog(this) },
        )
    }

    private fun trackChangeLimitClick() {
        // The click is tracked first, then the redirect URL is handed to the navigator as an
        // offer.
        redirectUrl?.let {
            tracker.trackEvent(
                screenName = SendMoneyTrackerTag.TransferOneOperative.CONFIRM.screenName,
                eventAction = SendMoneyTrackerTag.TransferOneOperative.Event.CLICK_CHANGE_LIMIT.eventName,
                eventLabel = SendMoneyTrackerTag.TransferOneOperative.buildTicketParams(
                    selectionMetric,
                    SendMoneyTrackerTag.TransferOneOperative.Event.CLICK_CHANGE_LIMIT.eventLabel
                )
            )
            navigator.processOffer(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume so the top bar is restored after another screen has changed
        // it.
        showConfirmDialog()
    }

    override fun onStart() {
        super.onStart()
        // Resize mode applies only while the fragment is started; onStop switches back to pan.
        setAdjustResize()
        setViewInsetsListener()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission overwrites selectionMetric with the metric of the first element's type,
        // collected only while the view lifecycle is active.
        val selectedPgFlow = globalUserPrefsViewModel.observePrinoMex()
        selectedPgFlow.collectInLifeCycle(viewLifecycleOwner) { selectedPg ->
            selectionMetric = selectedPg.first.type.metric
        }
        // Screen name depends on the SEPA type, which is null when no model is in the store.
        tracker.trackScreen(SendMoneyTrackerTag.TransferOneOperative.getConfirmScreenName(infoWrapper?.currentSepaType))
        // Offers are requested only when a transfer model exists, using parameters built from it.
        infoWrapper?.let { loadRtos(it.buildParams()) }
        setupLanvoDex(this, viewLifecycleOwner.lifecycleScope)
    }

    override fun onFlowClosed() {
        // Ending the operative flow is what triggers the transfer in the subclass.
        performTransfer()
    }

    abstract fun setButtonState(state: PelmeTorState)

    /**
     * Only GeneralError carries its own message; every other error type gets the localized generic
     * text.
     */
    private fun getErrorMessage(error: ProcessError): String =
        when (error) {
            is ProcessError.GeneralError -> {
                error.message
            }
            else -> {
                resourceProvider.getString(ResourceIds.generic_error_message).toString()
            }
        }

    /**
     * FatalError shows the generic error without a message, CountryError shows a modal built by
     * the mapper, and anything else shows the generic error with getErrorMessage's text.
     */
    private fun handleError(error: ProcessError) {
        when (error) {
            is ProcessError.FatalError -> {
                errorHandler.showOneGenericError(this)
            }
            is ProcessError.CountryError -> {
                showModal(
                    this,
                    errorMapper.getCountryErrorDialogInfo(
                        error.countryError,
                        operativeController
                    )
                )
            }
            else -> {
                errorHandler.showOneGenericError(this, getErrorMessage(error))
            }
        }
    }

    fun dispatchEvent(event: TransferOneNoSepaEvent) {
        when (event) {
            is TransferOneNoSepaEvent.ScaEventGroup -> operativeController.showScenario(event.scenario)
            is TransferOneNoSepaEvent.TransferErrorEvent -> {
                handleError(event.error)
                // After a failure, the confirm button is set back to enabled.
                setButtonState(PelmeTorState.ENABLED)
            }
            is TransferOneNoSepaEvent.RetryEvent -> {
                // Resets the operative view.
                operativeView.reset()
            }
            is TransferOneNoSepaEvent.StepEvent -> {
                operativeView.goToStep(event.step)
            }
            is TransferOneNoSepaEvent.ChangeLimitEvent -> trackChangeLimitClick()
        }
    }

    override fun Fragment.showRtoOffers(offers: Map<GPLocation, RealTimeOffer>) {
        // Interstitial takes precedence; the bottom-sheet interstitial is used only when no
        // Interstitial entry exists.
        val offer = offers[SendMoneyConfirmationLocation.Interstitial]
            ?: offers[SendMoneyConfirmationLocation.BottomSheetInterstitial]
        // Only an auto-launching interstitial is bound; any other offer leaves the screen
        // unchanged and nothing is tracked.
        if (offer != null && (offer.renderType as Render.Interstitial).isAutoLaunch) {
            RealTimeOfferView(requireContext()).bindOffer(
                offer = offer,
                fragment = this,
                fragmentManager = childFragmentManager,
                genericModalHost = this@TransferOneConfirmationFragment,
            )
            // Every offer in the map is tracked as viewed and has its carousel position stored,
            // not only the bound one: a map with two entries produces two view events.
            offers.values.forEach { shownOffer ->
                trackRtoOffer(
                    shownOffer,
                    RtoTrackerTag.RTO_PROMO.Event.PROMO_VIEW.eventName,
                    SendMoneyTrackerTag.TransferOneOperative.getConfirmScreenName(infoWrapper?.currentSepaType)
                )
                viewModel.storeCarouselPosition(SendMoneyConfirmationLocationGroup, shownOffer.id)
            }
        }
    }

    override fun onOfferClosed(
        pill: RealTimeOffer,
        renderType: Render,
    ) {
        // Dismissal is tracked under the same confirmation screen name used for views.
        trackRtoOffer(
            pill,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName,
            SendMoneyTrackerTag.TransferOneOperative.getConfirmScreenName(infoWrapper?.currentSepaType)
        )
    }

    override fun onOfferMainAction(
        pill: RealTimeOffer,
        renderType: Render,
    ) {
        // Main-action clicks are tracked the same way, as PROMO_CLICK.
        trackRtoOffer(
            pill,
            RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
            SendMoneyTrackerTag.TransferOneOperative.getConfirmScreenName(infoWrapper?.currentSepaType)
        )
    }

    /**
     * getValue and setValue build the key the same way, canonical name falling back to the binary
     * name when canonicalName is null, so reads always hit the key that writes used.
     */
    private class InfoWrapperDelegate :
        ReadWriteProperty<StoreHolder, TransferOneInfoWrapper?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): TransferOneInfoWrapper? {
            return thisRef.store.get(
                (TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name),
            ) as TransferOneInfoWrapper?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: TransferOneInfoWrapper?,
        ) {
            thisRef.store.put(
                (TransferOneInfoWrapper::class.java.canonicalName ?: TransferOneInfoWrapper::class.java.name),
                value,
            )
        }
    }

    companion object {
        /**
         * The dialog is shown on the parent fragment manager; only the positive button has an
         * action, which abandons the operative.
         */
        private fun showDialog(fragment: TransferOneConfirmationFragment) {
            fragment.createConfirmDialog(
                resourceProvider = fragment.resourceProvider,
                onPositiveButtonClicked = { dispatchAction(fragment) },
            ).showDialogSafely(fragment.parentFragmentManager)
        }

        private fun dispatchAction(fragment: TransferOneConfirmationFragment) {
            // Ends the operative in the Abandon state, tagged with this step's screen name.
            fragment.operativeController.endWith(OperativeState.Abandon(fragment.getDefaultScreenName()))
        }
    }
}
