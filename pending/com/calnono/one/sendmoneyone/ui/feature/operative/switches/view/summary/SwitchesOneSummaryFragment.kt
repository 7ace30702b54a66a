/*
 * Runs the summary step of a switches send-money operative: it renders the view model's summary
 * state with Compose and turns user actions into operative events, analytics and navigation.
 * Dependencies arrive in onAttach from a component held by the application context, so every
 * lateinit field is set before onViewCreated reads them. onViewCreated sets up the toolbar,
 * subscribes to one-off view-model events and starts the real-time offer load, whose result comes
 * back through onLanvoDexLoaded into the view model. Download items either build a PDF and open a
 * viewer, or ask for storage write permission and then show the share dialog. Close, home and
 * footer actions all call onBackPressed, which sends a Finish event with an optional destination.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.common.OfferLocation
import com.calnono.one.common.ScreenLocation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.lazyOperativeController
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.getOfferTrackingParams
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.locations.SendMoneyLocation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.extension.toNavigationActions
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneyOperativeSummaryView
import com.calnono.one.sendmoneyone.ui.feature.operative.SendMoneyDalvoniaPdfViewerFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation.SwitchesOnePdfViewerFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.model.SwitchesOneSummaryFooterItemType
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.share.SwitchesOneShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.rto.SendMoneyRtoDelegate
import destination.FragmentDestination
import component.ComponentProvider
import events.OperativeEvent
import com.dorrebex.android.toolkit.bottomsheet.hide
import extensions.safeShow
import injection.SwitchesSummaryComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.StringKeys
import offers.OfferRenderType
import app.lanvodex.RealTimeOffer
import pdf.print.PdfGenerator
import pdf.template.PdfHtmlTemplate
import app.permissions.Permission
import app.permissions2.PermissionRequest
import permissionrequest.launchPermissionRequest
import progress.FlameProgressManager
import screen.ScreenScope
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyNavigationOptions
import app.sendmoney.mapping.SendMoneyViewHelper
import app.config.SettingsStore
import app.store.Store as SharedDataInterface
import shareddata.SharedDataOwner
import step.StepBehaviour
import summary.SummaryListener
import app.summary.model.SummaryViewState
import com.calnono.one.lanvodex.ui.TextFormatter
import app.viewmodel2.ViewModelFactory

/**
 * Acts as its own summary listener, real-time offer listener and offer delegate, so the Compose
 * view and the offer loader call back into the methods below.
 */
class SwitchesOneSummaryFragment : OperativeOapStepComposeFragment(),
    TextFormatter,
    SharedDataOwner,
    StepBehaviour,
    SummaryListener,
    RealTimeOfferView.Listener,
    SendMoneyRtoDelegate {

    /**
     * Shared store used here to hand a PermissionRequest to launchPermissionRequest under a key
     * built from the request class's name.
     */
    override lateinit var store: SharedDataInterface
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var oneTopBarManager: OneTopBarManager
    lateinit var flameProgressManager: FlameProgressManager
    override lateinit var localizedStrings: LocalizedStrings
    lateinit var sendMoneyViewHelper: SendMoneyViewHelper
    override lateinit var accountTextFormatter: AccountTextFormatter
    override lateinit var analytics: AnalyticsTracker
    override lateinit var settingsStore: SettingsStore

    /**
     * Created lazily by viewModels, so the first read must come after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: SwitchesOneSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity's ViewModelStore rather than the fragment's, so this step talks to
     * the same controller instance as other fragments using that store.
     */
    override val operativeController: OperativeController by lazyOperativeController(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    lateinit var pdfGenerator: PdfGenerator
    lateinit var pdfHtmlTemplate: PdfHtmlTemplate
    lateinit var sendMoneyNavigationOptions: SendMoneyNavigationOptions

    /**
     * Fragment-scoped, unlike operativeController, and built by the same injected factory.
     */
    override val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    override fun getLocationName(): ScreenLocation = SendMoneyLocation

    /**
     * Looks up SwitchesSummaryComponent on the application context and injects this fragment
     * before super-class or view code can touch the lateinit fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injection component is exposed by the application context
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SwitchesSummaryComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = SwitchesSummaryComponent::class.java.simpleName
                // error throws IllegalStateException, so a missing binding crashes at attach time
                // instead of later, when a lateinit field is first read.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Must run here because onViewCreated and UI read the injected fields right away.
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Observation of offers starts before loadLanvoDex is called, and both use the view
        // lifecycle scope, so they stop when the view is destroyed.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        attachObservers()
        observeLanvoDex(this, viewLifecycleOwner.lifecycleScope)
        loadLanvoDex()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume; each parameter goes through safe calls, so a null form or a null
        // nested field yields a null parameter instead of a crash.
        analytics.trackScreen(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_SUMMARY.screenName,
            SendMoneyTrackerTag.SwitchesOperative.getScreenParams(
                switchesOneSendForm?.originAccount?.accountType,
                switchesOneSendForm?.amount?.toString(),
                switchesOneSendForm?.transferType?.isInstant,
                switchesOneSendForm?.sendDateType
            )
        )
    }

    override fun onCloseClicked() {
        onBackPressed()
    }

    /**
     * Intentionally has nothing to prepare when the step becomes ready.
     */
    override fun onStepReady() {}

    /**
     * Passes the offers map, keyed by location, to the view model, which owns what the screen
     * shows.
     */
    override fun Fragment.onLanvoDexLoaded(offers: Map<OfferLocation, RealTimeOffer>) {
        viewModel.setLanvoDex(offers)
    }

    /**
     * Tracks the dismiss under the summary screen name with the single offer id; onOfferClicked
     * differs only in the event.
     */
    override fun onOfferDismissed(offer: RealTimeOffer, renderType: OfferRenderType) {
        val event = RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS
        analytics.trackOfferEvent(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_SUMMARY.screenName,
            event.eventName,
            listOf(offer.offerId),
            getOfferTrackingParams(offer, renderType.id, event.eventName)
        )
    }

    override fun onOfferClicked(offer: RealTimeOffer, renderType: OfferRenderType) {
        val event = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK
        analytics.trackOfferEvent(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_SUMMARY.screenName,
            event.eventName,
            listOf(offer.offerId),
            getOfferTrackingParams(offer, renderType.id, event.eventName)
        )
    }

    /**
     * With the default null destination the operative finishes without a target; callers pass one
     * to route elsewhere afterwards.
     */
    private fun onBackPressed(destination: InternalNavigation? = null) {
        operativeController.sendEvent(OperativeEvent.Finish(destination))
    }

    /**
     * A getter, not a stored value, so each read sees the view model's current form, which may be
     * null.
     */
    private val switchesOneSendForm get() = viewModel.switchesOneSendForm

    @Composable
    override fun UI(scope: ScreenScope) {
        // Collected only while the lifecycle is at least STARTED; any state other than Success
        // renders nothing.
        val viewState = viewModel.viewState.collectAsStateWithLifecycle().value

        when (viewState) {
            is SummaryViewState.Success -> {
                // Routing per item: an item whose navigation is SEND_MONEY_EMITTED_TRANSACTION_PDF
                // builds a PDF through onClickPDF; any other download item goes through the
                // storage permission flow and, if granted, the share dialog.
                val navigationOptions = toNavigationActions(
                    navigationItems = viewState.navigationOptions,
                    sendMoneyNavigationOptions = sendMoneyNavigationOptions,
                    onClickDownload = {
                        if (it.navigation == SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF) {
                            onClickPDF()
                        } else {
                            openPermissionRequest()
                        }
                    }
                )
                // The home action finishes towards ZENREDEX, footer clicks go to
                // onFooterItemClicked, and the taxes toggle is tracked as SEE_SUMMARY before the
                // view model is told.
                SendMoneyOperativeSummaryView(
                    scope,
                    viewState = viewState,
                    summaryListener = this,
                    navigationItems = navigationOptions,
                    onSetFinalPosition = {
                        onFooterItemClicked(it)
                    },
                    homeNavigationListener = {
                        onBackPressed(CoreNavigation.ZENREDEX)
                    },
                    taxesState = {
                        analytics.trackEvent(
                            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_SUMMARY.screenName,
                            SendMoneyTrackerTag.SwitchesOperative.Event.SEE_SUMMARY.eventName
                        )
                        viewModel.onSeeSummaryClicked(it)
                    },
                    realTimeOfferListener = this
                )
            }
            else -> {}
        }
    }

    private fun showShareDialog() {
        // Shown on the parent fragment manager through safeShow rather than show.
        SwitchesOneShareSummaryDialogFragment().safeShow(parentFragmentManager)
    }

    /**
     * Maps the footer's int value to a type; a value matching none of the three handled types
     * leaves the screen as it is. HELP_US and the home action both finish towards ZENREDEX.
     */
    private fun onFooterItemClicked(item: Int) {
        when (SwitchesOneSummaryFooterItemType.fromValue(item)) {
            SwitchesOneSummaryFooterItemType.SEND_MONEY -> onBackPressed(SendMoneyNavigation.SHORTCUT_SENDMONEY)
            SwitchesOneSummaryFooterItemType.GLOBAL_POSITION -> onBackPressed(CoreNavigation.GLOBAL_POSITION)
            SwitchesOneSummaryFooterItemType.HELP_US -> onBackPressed(CoreNavigation.ZENREDEX)
            else -> {}
        }
    }

    private fun attachObservers() {
        // Bound to the view lifecycle scope, so collection restarts with each new view and never
        // outlives it.
        viewModel.events.onEach(::observeSwitchesSummaryEvents).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * ShowError shows the formatted message through errorHandler; ShowPdf opens
     * SwitchesOnePdfViewerFragment with no arguments.
     */
    private fun observeSwitchesSummaryEvents(event: SwitchesOneSummaryViewModel.Event) {
        when (event) {
            is SwitchesOneSummaryViewModel.Event.ShowError -> errorHandler.showError(this, formatText(event.message))
            is SwitchesOneSummaryViewModel.Event.ShowPdf -> operativeController.navigate(
                FragmentDestination(
                    SwitchesOnePdfViewerFragment::class.java,
                    null,
                    null,
                    true,
                    true
                )
            )
        }
    }

    /**
     * Shows the loading indicator, sets the title, then starts generation with callbacks.
     * Generation happens only when the generator reports support; otherwise neither callback runs.
     */
    private fun onClickPDF() {
        operativeController.showLoading()
        pdfHtmlTemplate.setTitle(localizedStrings.getString(StringKeys.pdfTitle))
        sendMoneyViewHelper.buildSummaryContent()
        pdfHtmlTemplate.setContent(null)
        with(pdfGenerator) {
            if (isSupported()) {
                generate(
                    requireContext(),
                    pdfHtmlTemplate,
                    ::onPdfGenerated,
                    ::onPdfFailure
                )
            }
        }
    }

    /**
     * Tracks SHARE first, then puts the request in the store before launching, with its callback.
     * A denied result does nothing; a granted one opens the share dialog.
     */
    private fun openPermissionRequest() {
        analytics.trackEvent(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_SUMMARY.screenName,
            SendMoneyTrackerTag.SwitchesOperative.Event.SHARE.eventName
        )
        store.put(
            PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name,
            PermissionRequest(
                Permission.Storage.WRITE,
                onResult = {
                    if (it.isGranted()) {
                        showShareDialog()
                    }
                }
            )
        )
        launchPermissionRequest(this)
    }

    /**
     * Shows the generic error with no custom message.
     */
    private fun onPdfFailure() {
        errorHandler.showError(this)
    }

    /**
     * Success path: tracks FILE_DOWNLOAD, hides the loading indicator shown in onClickPDF and
     * opens the generic PDF viewer.
     */
    private fun onPdfGenerated() {
        analytics.trackEvent(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_SUMMARY.screenName,
            SendMoneyTrackerTag.SwitchesOperative.Event.FILE_DOWNLOAD.eventName
        )
        operativeController.hideLoading()
        operativeController.navigate(
            FragmentDestination(
                SendMoneyDalvoniaPdfViewerFragment::class.java,
                Bundle().apply {
                    // The viewer receives the same localized PDF title under the "toolbarTitle"
                    // key.
                    putCharSequence("toolbarTitle", localizedStrings.getString(StringKeys.pdfTitle))
                },
                null,
                true,
                true
            )
        )
    }

    /**
     * Hides the progress bar and configures the shared top bar for this step: no back arrow, and
     * close finishes the operative like onBackPressed. The cast throws if the toolbar is a
     * non-null object of another type; a null toolbar skips setup and returns null.
     */
    private fun setupToolbar(): OneTopBar? =
        with(oneTopBarManager) {
            flameProgressManager.progressBar?.hide()
            (toolbar as OneTopBar?)?.apply {
                setTitle(localizedStrings.getString(StringKeys.toolbarTitle))
                setAccessibilityTitle(localizedStrings.getString(StringKeys.toolbarTitle))
                setBackEnabled(false)
                // The fragment is passed as the first argument along with the close callback.
                setOnCloseClick(this@SwitchesOneSummaryFragment) {
                    onBackPressed()
                }
                setAccessibilityCloseBtn(localizedStrings.getString(StringKeys.closeAccessibility))
                // Called last so the title, accessibility labels and close handler are all set
                // before building.
                build()
            }
        }
}
