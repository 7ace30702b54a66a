/*
 * Shows the summary screen that follows a transfer operative, drawn in Compose from the state of
 * TransferOneSummaryViewModel. Real-time offers come from a RealTimeOfferViewModel. Dependencies
 * are injected in onAttach. onViewCreated then sets up the toolbar, calls loadRtos and starts
 * watching the offer state, and each Loaded offer list is both rendered and handed to the summary
 * view model. Shortcut items either build a PDF and push a viewer step, or share the summary after
 * a storage permission check. Footer, close and back actions all end the operative through
 * navigateTo, and most user actions also send an analytics event tagged with the transfer's
 * currency code.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary

import analytics.AnalyticsDelegate
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import backpress.BackPressDelegate
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.common.GPGroup
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.domain.tracker.RtoTrackerTag
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.buttonMetrics
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoney.locations.SendMoneySummaryLocationGroup
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneyOperativeSummaryView
import com.calnono.one.sendmoneyone.ui.feature.operative.SendMoneyDalvoniaPdfViewerFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.model.SwitchesOneSummaryFooterItemType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary.share.TransferOneShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.rto.SendMoneyRtoDelegate
import config.ConfigProvider
import injection.config.asThisComponent
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.SummaryActionsListener
import localization.LocalizationKeys
import app.resources5.LocalizedStrings
import operativestate.SendMoneyOperativeState
import pdf.print.PdfGenerator
import pdfdata.PdfTemplate
import permission.GartaZaHandlerOptions
import permission.showPermissionManagerFragment
import progressbar.holder.FlameProgressBarHolder
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.permissions.Permission
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.mapping.SendMoneyNavigationOptions
import com.dorrebex.android.actions.SharedDataInterface
import shortcutgroup.ShortcutItem
import app.shortcut.toShortcutItem
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import app.summary.model.SummaryViewState
import theme.FlameTheme
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.extension.gone
import viewutils.show

class TransferOneSummaryFragment :
    ComposeFragment(),
    SendMoneyRtoDelegate,
    BackPressDelegate,
    AnalyticsDelegate,
    SummaryActionsListener,
    RealTimeOfferView.Listener,
    StoreHolder {

    private var offer: Offer? = null

    /**
     * The store and factory come from cb() rather than from this fragment, so this controller
     * lives in cb()'s view model store and not in the fragment's own.
     */
    override val stepperController: OperativeView by createViewModelLazy(
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var stringProvider: AccountTextFormatter

    @Inject
    internal lateinit var pdfGenerator: PdfGenerator

    @Inject
    lateinit var pdfController: PdfTemplate

    @Inject
    lateinit var navigationItemFactory: SendMoneyNavigationOptions

    @Inject
    internal lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is lazy and needs viewModelFactory, so it must not be read before onAttach has run the
     * injection.
     */
    val summaryViewModel: TransferOneSummaryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var financingNavigator: GartaZaHandler

    @Inject
    override lateinit var configProvider: ConfigProvider

    @Inject
    override lateinit var store: Store

    /**
     * Built by the same injected factory as summaryViewModel, so it has the same rule: no access
     * before injection.
     */
    override val viewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    override val selectedAccount: GPGroup
        get() = SendMoneySummaryLocationGroup

    @Inject
    internal lateinit var countryErrorMapper: CountryErrorMapper

    @Inject
    override lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    override val transferInfo: TransferOperativeModel?
        get() = summaryViewModel.transferInfo

    @Inject
    override lateinit var stepperFlow: SharedDataInterface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, before any view is created. Every lateinit
        // field here throws if it is read before this line.
        requireContext().asThisComponent<SendMoneyFragmentInjector>().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // A screen view is only tracked when transfer data exists. With no transferInfo, resuming
        // records nothing.
        transferInfo?.let {
            tracker.trackScreen(
                eventDetail = SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
                    it.currencyCode
                ),
                params = SendMoneyTrackerTag.TransferOneOperative.buildAmountParams(
                    it.amount,
                    it.sendDateType
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call names ComposeFragment, so its onViewCreated is the one chosen among this
        // class's supertypes.
        super<ComposeFragment>.onViewCreated(view, savedInstanceState)
        setupToolbar()
        loadRtos()
        // The scope belongs to the view lifecycle, so offer collection is cancelled when the view
        // is destroyed and starts again with a new view.
        observeRtoState(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Only a Content state draws anything. Any other SummaryViewState leaves the screen empty.
        val state by summaryViewModel.state.collectAsStateWithLifecycle()
        (state as? SummaryViewState.Content)?.let { viewState ->
            val items = buildNavigationItems(viewState.navOptions)
            val onFooterClick: (Int) -> Unit = { item -> handleFooterItem(item) }
            val onZenredex: () -> Unit = { navigateTo(CoreNavigation.ZENREDEX) }
            // SEE_SUMMARY is tracked on every toggle, whether the switch is turned on or off, and
            // only then is the open state updated.
            val onSwitch: (Boolean) -> Unit = { checked ->
                trackSeeSummary()
                summaryViewModel.updateOpenState(checked)
            }
            // The financing tap is tracked first, then the offer is processed using the id of this
            // fragment's offer field.
            val onFinancing: () -> Unit = {
                tracker.trackEvent(
                    SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(transferInfo?.currencyCode),
                    SendMoneyTrackerTag.TransferOneOperative.Event.SEE_FINANCING_OPTIONS.eventName
                )
                financingNavigator.processOffer(offerId = offer?.id.orEmpty())
            }
            SendMoneyOperativeSummaryView(
                theme = theme,
                viewModel = this,
                viewState = viewState,
                fragment = this,
                navigationItems = items,
                onFooterItemClicked = onFooterClick,
                onZenredexClicked = onZenredex,
                onSwitchChanged = onSwitch,
                onFinancingOptionsClicked = onFinancing
            )
        }
    }

    /**
     * Turns navigation options into shortcut items. Items are built when navigationRestriction is
     * null, and that includes the case where transferInfo itself is null. Any non-null restriction
     * gives an empty list.
     */
    private fun buildNavigationItems(navOptions: List<NavigationOption>): List<ShortcutItem> {
        val list = ArrayList<ShortcutItem>()
        if (transferInfo?.navigationRestriction == null) {
            val navigationItems = navOptions.map(navigationItemFactory::toShortcutButtonModel)
            navigationItems.forEachIndexed { index, shortcutButtonModel ->
                list.add(
                    shortcutButtonModel.toShortcutItem(context = requireContext()) {
                        // map keeps the order of the list, so index points back to the option that
                        // built this item. For example, with options [PDF option, other], item 0
                        // opens the PDF and item 1 shares; any option that is not the PDF one
                        // leads to sharing.
                        if (navOptions[index].navigation == SendMoneyNavigation.SEND_MONEY_EMITTED_TRANSACTION_PDF) {
                            onClickPDF()
                        } else {
                            shareSummary()
                        }
                    }
                )
            }
        }
        return list
    }

    private fun showShareDialog() {
        TransferOneShareSummaryDialogFragment().show(parentFragmentManager)
    }

    private fun handleFooterItem(item: Int) {
        // Only the three listed footer types lead anywhere. Any other value from from(item) is
        // ignored.
        when (SwitchesOneSummaryFooterItemType.from(item)) {
            SwitchesOneSummaryFooterItemType.SEND_MONEY -> navigateTo(SendMoneyNavigation.SHORTCUT_SENDMONEY)
            SwitchesOneSummaryFooterItemType.GLOBAL_POSITION -> navigateTo(CoreNavigation.GLOBAL_POSITION)
            SwitchesOneSummaryFooterItemType.HELP_US -> navigateTo(CoreNavigation.ZENREDEX)
            else -> {}
        }
    }

    private fun onClickPDF() {
        // Loading is hidden and the template is filled in before generation starts, so the
        // headline, cleared formatter data and null decorator are in place when generate reads
        // pdfController.
        stepperController.hideLoading()
        pdfController.setHeadline(localizedStrings.getString(LocalizationKeys.transfer_summary_pdf_title))
        stringProvider.clearData()
        pdfController.setAccountsDecorator(null)
        pdfGenerator.apply {
            // When generation is not supported, nothing happens: no error is shown and no callback
            // runs.
            if (isSupported()) {
                generate(requireContext(), pdfController, ::onPdfGenerated, ::onPdfFailure)
            }
        }
    }

    /**
     * Called by the generator on failure. It shows the generic error with this fragment as host.
     */
    private fun onPdfFailure() {
        errorHandler.showGenericError(this)
    }

    private fun onPdfGenerated() {
        tracker.trackEvent(
            SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
                transferInfo?.currencyCode
            ),
            SendMoneyTrackerTag.TransferOneOperative.Event.FILE_DOWNLOAD.eventName
        )
        // The stepper is reset before the viewer step is pushed, so the PDF viewer becomes the
        // only step. Its toolbar title is the same localized PDF title used as the PDF headline.
        stepperController.reset()
        stepperController.pushStep(
            Step(
                SendMoneyDalvoniaPdfViewerFragment::class.java,
                Bundle().apply {
                    putCharSequence("toolbarTitle", localizedStrings.getString(LocalizationKeys.transfer_summary_pdf_title))
                },
                null,
                true,
                true
            )
        )
    }

    private fun shareSummary() {
        tracker.trackEvent(
            SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
                transferInfo?.currencyCode
            ),
            SendMoneyTrackerTag.TransferOneOperative.Event.SHARE.eventName
        )
        // The options are stored under the class's canonical name. If canonicalName is null, the
        // plain binary name is used as the key instead.
        store.put(
            GartaZaHandlerOptions::class.java.canonicalName
                ?: GartaZaHandlerOptions::class.java.name,
            GartaZaHandlerOptions(
                permissionList = Permission.Storage,
                onPermissionResult = { result ->
                    if (result.isGranted) showShareDialog()
                }
            )
        )
        // This runs after store.put, so the permission options are already stored when the
        // permission manager is shown.
        showPermissionManagerFragment()
    }

    /**
     * Hides any visible progress bar and returns the configured top bar, or null when the manager
     * has no OneTopBar, in which case no title or back action is set.
     */
    private fun setupToolbar(): OneTopBar? = with(topBarManager) {
        progressBarHolder.progressBar?.gone()
        getTopBar<OneTopBar>()?.also {
            it.setTitle(localizedStrings.getString(LocalizationKeys.transfer_summary_title))
            it.setAccessibilityTitle(localizedStrings.getString(LocalizationKeys.transfer_summary_title))
            it.setAccessibilityCloseBtn(localizedStrings.getString(LocalizationKeys.transfer_summary_close))
            // The toolbar back action ends the operative with no target, just like close. The back
            // button itself is hidden on the next line.
            setBackAction(this@TransferOneSummaryFragment) { navigateTo() }
            it.setBackVisible(false)
            it.focusPrimaryTitleForAccessibility()
        }
    }

    override fun onCloseClicked() {
        navigateTo()
    }

    private fun trackSeeSummary() {
        tracker.trackEvent(
            SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
                transferInfo?.currencyCode
            ),
            SendMoneyTrackerTag.TransferOneOperative.Event.SEE_SUMMARY.eventName
        )
    }

    /**
     * Only Loaded states have any effect. The offers are rendered on this fragment first and then
     * passed to the summary view model, so its state can include them.
     */
    override fun Fragment.observeRtoState(coroutineScope: LifecycleCoroutineScope) {
        viewModel.rtoState
            .onEach { state ->
                if (state is RealTimeOfferViewModel.RtoState.Loaded) {
                    renderOffers(this, state.offers)
                    summaryViewModel.updateOffers(state.offers)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Dismissal is tracked with the offer id as the event label and button metrics built from the
     * render mode id and the dismiss event name.
     */
    override fun onOfferClosed(offer: RealTimeOffer, renderMode: Render) {
        tracker.trackPromotion(
            eventDetail = SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
                transferInfo?.currencyCode
            ),
            eventName = RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName,
            eventLabels = listOf(offer.id),
            contentDetail = offer.buttonMetrics(
                renderMode.id,
                RtoTrackerTag.RTO_PROMO.Event.PROMO_DISMISS.eventName
            )
        )
    }

    /**
     * Mirrors onOfferClosed but uses the click event name, so clicks and dismissals are told apart
     * only by that name.
     */
    override fun onOfferMainAction(offer: RealTimeOffer, renderMode: Render) {
        tracker.trackPromotion(
            eventDetail = SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
                transferInfo?.currencyCode
            ),
            eventName = RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName,
            eventLabels = listOf(offer.id),
            contentDetail = offer.buttonMetrics(
                renderMode.id,
                RtoTrackerTag.RTO_PROMO.Event.PROMO_CLICK.eventName
            )
        )
    }

    /**
     * A null navigation ends the operative without a target. The zenredex URL is always attached.
     */
    private fun navigateTo(navigation: InternalNavigation? = null) {
        // Ending hands one Ended state to the stepper. Both the target and the view model's
        // zenredex URL travel together in that state.
        stepperController.endWith(
            SendMoneyOperativeState.Ended(
                navigation,
                zenredexUrl = summaryViewModel.zenredexUrl
            )
        )
    }
}
