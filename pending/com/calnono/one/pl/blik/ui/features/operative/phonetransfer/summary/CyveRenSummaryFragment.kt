/*
 * Shows the summary screen at the end of a phone-number transfer and sends the user's choices on
 * to the next destination. Three view models work together here. The screen's own view model emits
 * state and one-shot events. The activity-scoped shared view model supplies the transfer data for
 * the detail list and the share image. The rating view model decides how closing ends the flow.
 * Every exit goes through operativeController.finishOperative with a destination. Sharing builds a
 * detached view, sizes it by hand, captures it as a bitmap and hands it to the share manager,
 * after a storage permission check whose answer comes back through either of two result launchers.
 * The injected fields are filled in onAttach, so they must not be read earlier.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary

import analytics2.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import blik.R
import app.blik.injection.BlikComponent
import app.bitmap.BitmapCapturer
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import app.zenredex.ZenredexModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.safeHandle
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.databinding.FragmentCyveRenSummaryBinding
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenSharedViewModel
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary.event.CyveRenSummaryViewEvent
import blik.transfer.summary.CyveRenSummaryViewState
import com.calnono.one.pl.blik.ui.navigation.zenredex.BlikZenredexType
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.pl.ui.view.dialog.showPermissionsDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.HorizontalButtonListAdapter
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import component.ComponentProvider
import dynatrace.DynatraceScreenLogger
import app.logging3.screenLogger
import icons.R as IconsR
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listitems2.HorizontalOptionButtonItem
import listitems2.OperativeSummaryButtonsItem
import app.resources5.LocalizedStrings
import localization.R as LocalizationR
import operative.flow.OperativeState
import permission.PermissionChecker
import permissions.AppPermission
import progressbar.holder.CustomProgressBarHolder
import pl.soltenix.wallet.ui.RetryListener
import app.intent.IntentNavigator
import share.ShareableManager
import app.blik.view.PhoneTransferShareView
import app.store.Store
import app.store.StoreHolder
import com.calnono.one.components.extension.gone
import viewext.showDialog
import app.viewmodel2.ViewModelFactory

/**
 * Acts as the store holder that backs zenredexModel. Through onRetry, a retry repeats the
 * app-rating availability check.
 */
class CyveRenSummaryFragment :
    Fragment(R.layout.fragment_blik_phone_transfer_summary),
    RetryListener,
    StoreHolder,
    BackPressHandler {

    /**
     * Scoped to this fragment, so its state and events belong to this summary screen only.
     */
    private val summaryViewModel: CyveRenSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it is the same instance that other fragments of this activity
     * resolve, and it carries the transfer data shown here.
     */
    private val sharedViewModel: CyveRenSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment instead of this one, so anything that resolves it from the
     * same parent shares the instance and its event flow.
     */
    private val appRatingViewModel: AppRatingSharedViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    // Kept in the injected store under the model's class name
    private var zenredexModel: ZenredexModel? by object : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        // Uses the canonical name as the key, and falls back to the binary name when canonicalName
        // is null. A missing entry reads as null through the nullable cast.
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? {
            val store = thisRef.valueStore
            val canonicalName = ZenredexModel::class.java.canonicalName
            return store.get(canonicalName ?: ZenredexModel::class.java.name) as ZenredexModel?
        }

        // Writes under the same key that getValue reads, so a value set in openZenredex can be
        // found again through the store.
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
            val store = thisRef.valueStore
            val canonicalName = ZenredexModel::class.java.canonicalName
            store.put(canonicalName ?: ZenredexModel::class.java.name, value)
        }
    }

    private val binding: FragmentCyveRenSummaryBinding by FragmentViewBindingDelegate(
        this,
        FragmentCyveRenSummaryBinding::class.java,
    )

    /**
     * Resolved from the activity's ViewModelStore with the activity's default factory, so it is
     * shared beyond this fragment and can end the whole operative.
     */
    protected val operativeController: OperativeView by operativeViewModels(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Overrides the StoreHolder property. It is lateinit, so reading zenredexModel before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var valueStore: Store

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var screenshotGenerator: BitmapCapturer

    @Inject
    lateinit var shareHelper: ShareableManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var navigationHelper: NavigationCommands

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var appSettingsNavigator: IntentNavigator

    /**
     * Registered in a field initializer, which runs during construction, before the fragment is
     * created, as registerForActivityResult requires. The granted flag it returns is ignored, and
     * onStoragePermissionResult checks the permission again.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { onStoragePermissionResult() }

    /**
     * Coming back from the app settings screen re-checks the permission the same way, whatever
     * result code the settings activity returns.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onStoragePermissionResult() }

    private val dynatraceScreenLogger: DynatraceScreenLogger by screenLogger()

    /**
     * Injection happens here because onAttach runs before onViewCreated, and onViewCreated reads
     * the injected managers and factories straight away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application exposes the feature component through its component provider
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider<*>)?.component }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        component.inject(this)

        dynatraceScreenLogger.logScreenLoaded("[BLIK_TRANSFER_TO_PHONE] Loaded summary screen")
    }

    /**
     * The screen view is tracked on every resume, so returning from the share sheet, the
     * permission prompt or settings records it again.
     */
    override fun onResume() {
        super.onResume()
        dynatraceScreenLogger.logScreenResumed()
        trackScreenView()
    }

    /**
     * The views are set up before the collectors start, so the first state and events arrive on
     * views that are already configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupSummaryDetail()
        setupOptionsList()
        setupOperativeButtons()

        // Each flow gets its own launch because collect suspends until cancelled. With
        // flowWithLifecycle, collection runs only while the view lifecycle is at least STARTED and
        // stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            summaryViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { renderState(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            summaryViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { handleEvent(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { handleAppRating(it) }
        }

        // Runs on every view creation, including a recreation after a configuration change.
        showSettingsDialog()
    }

    /**
     * Repeats the availability check, whose answer comes back as a new event through the collector
     * that feeds handleAppRating.
     */
    override fun onRetry() {
        appRatingViewModel.checkAppRatingAvailable()
    }

    /**
     * This closes the screen. Available shows the rating sheet and leaves the operative open.
     * Completed and Unavailable end it with the default destination. CompleteWithZenredex ends it
     * through the zenredex route.
     */
    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            AppRatingSharedViewModel.Event.Available -> {
                AppRatingBottomSheet().showDialog(parentFragmentManager)
            }
            AppRatingSharedViewModel.Event.Completed,
            AppRatingSharedViewModel.Event.Unavailable,
            -> {
                operativeController.finishOperative(OperativeState.Ended())
            }
            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> {
                openZenredex(event.zenredexUrlSuffix)
            }
        }
    }

    /**
     * Turns each one-shot event from the summary view model into UI work or into the end of the
     * operative.
     */
    private fun handleEvent(event: CyveRenSummaryViewEvent) {
        when (event) {
            is CyveRenSummaryViewEvent.ErrorEvent -> {
                errorHandler.safeHandle(this, event.errorType)
            }
            is CyveRenSummaryViewEvent.NavigateToZenredex -> {
                val zenredexLink = when (event.customerCategory) {
                    BlikCustomerCategoryModel.INDIVIDUAL -> BlikZenredexType.ZENREDEX_URL_BLIK_TRANSFER_SUCCESS.value
                    BlikCustomerCategoryModel.COMPANY -> BlikZenredexType.ZENREDEX_URL_BLIK_TRANSFER_SME_SUCCESS.value
                }
                openZenredex(zenredexLink)
            }
            is CyveRenSummaryViewEvent.Refresh -> showErrorDialog()
            is CyveRenSummaryViewEvent.ShareTransferDataForRecipient ->
                shareTransferDataAsImage(createTransferSummaryView(event.currency, event.customerFullName))
            is CyveRenSummaryViewEvent.Retry -> checkStoragePermissionAndShare()
            is CyveRenSummaryViewEvent.DeactivateSelected -> operativeController.finishOperative(
                OperativeState.Ended(CoreNavigation.GLOBAL_POSITION),
            )
            is CyveRenSummaryViewEvent.ActivateSelected -> operativeController.finishOperative(
                OperativeState.Ended(
                    BlikNavigation.BLIK_PHONE_TRANSFER,
                    navigationData = BlikNavigationData(returnToPreviousStep = false),
                ),
            )
        }
    }

    /**
     * Only the loading flag of the state is rendered. Passing this as requester ties the loader to
     * this fragment.
     */
    private fun renderState(state: CyveRenSummaryViewState) {
        loadingFragmentManager.setLoading(loading = state.loading, requester = this)
    }

    /**
     * When the permission is already granted, sharing starts at once. Otherwise the system prompt
     * opens, and the flow continues in onStoragePermissionResult.
     */
    private fun checkStoragePermissionAndShare() {
        if (permissionChecker.isPermissionGranted(AppPermission.Storage.permission)) {
            summaryViewModel.onShareClick()
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Both launchers end here. A denial in the prompt and a return from settings without granting
     * both reach onStoragePermissionDenied.
     */
    private fun onStoragePermissionResult() {
        if (permissionChecker.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            summaryViewModel.onShareClick()
        } else {
            summaryViewModel.onStoragePermissionDenied()
        }
    }

    /**
     * Two callers share this route: the rating event CompleteWithZenredex and the view model's
     * NavigateToZenredex.
     */
    private fun openZenredex(zenredexUrlSuffix: String) {
        // Stored before the operative ends, so the suffix is already in the shared store when
        // navigation moves on to CoreNavigation.ZENREDEX.
        zenredexModel = ZenredexModel(zenredexUrlSuffix)
        operativeController.finishOperative(OperativeState.Ended(CoreNavigation.ZENREDEX))
    }

    private fun showSettingsDialog() {
        showPermissionsDialog(
            onSettingsClick = { openSettings() },
            requesterFragmentManager = childFragmentManager,
        )
    }

    /**
     * Opens the settings for a result, so that coming back runs settingsLauncher's callback and
     * re-checks storage access.
     */
    private fun openSettings() {
        appSettingsNavigator.launchAppSettingsForResult(this, settingsLauncher)
    }

    /**
     * The toolbar's close icon is set hidden, yet its callback is still wired to onCloseClicked.
     * The shared progress bar is hidden on this screen.
     */
    private fun setupToolbar() {
        with(toolbarManager) {
            applyClosableMode()
            toolbar?.run {
                applyColors()
                setCloseVisibility(false)
                setupToolbar(this@CyveRenSummaryFragment) {
                    onCloseClicked()
                }

                setTitle(stringProvider.getString(LocalizationR.string.blik_phone_transfer_summary_title))

                this.setupGenericToolbar()
            }
        }

        progressBarProvider.progressBar?.gone()
    }

    /**
     * Closing does not finish the operative directly. The rating view model's answer picks between
     * the rating sheet, the default end and the zenredex route.
     */
    private fun onCloseClicked() {
        dynatraceScreenLogger.logUserAction("[BLIK_TRANSFER_TO_PHONE] Close button")
        appRatingViewModel.checkAppRatingAvailable()
    }

    /**
     * Uses the torn background and shows the first three items of the shared summary list
     * collapsed, with an option to expand.
     */
    private fun setupSummaryDetail() {
        with(binding.summaryDetails) {
            setItems(sharedViewModel.summaryItems(), SummaryDetailView.ThemeBackground.TORN)
            setQuantityOfShowItemsList(3)
            setExpandScreen(true)
            setCollapsed(true)
        }
    }

    private fun setupOptionsList() {
        with(binding.optionsList) {
            val description = stringProvider.getString(LocalizationR.string.blik_phone_transfer_summary_inform_recipient_action)
            val items = listOf(
                HorizontalOptionButtonItem(
                    IconsR.drawable.send_to_recipient,
                    description,
                    description,
                ),
            )
            // There is only one option in the list, so the click position is ignored and any click
            // informs the recipient.
            setOptions(
                items,
                object : HorizontalButtonListAdapter.HorizontalButtonClickListener {
                    override fun onItemClick(position: Int) {
                        dynatraceScreenLogger.logUserAction("[BLIK_TRANSFER_TO_PHONE] Inform recipient button")
                        analyticsTracker.trackEvent(
                            BlikPhoneTrackerTag.Summary.BLIK_SUMMARY.screenName,
                            BlikPhoneTrackerTag.Summary.Event.INFORM_RECEIPIENT.eventName,
                        )
                        summaryViewModel.onInformRecipientClick()
                    }
                },
            )
        }
    }

    private fun setupOperativeButtons() {
        with(binding.actionButtons) {
            setListTitle(stringProvider.getString(LocalizationR.string.summaryOtherActionsTitle))
            setItems(
                listOf(
                    OperativeSummaryButtonsItem(
                        IconsR.drawable.dark_blue_pencil,
                        stringProvider.getString(LocalizationR.string.anotherPayment),
                    ),
                    OperativeSummaryButtonsItem(
                        IconsR.drawable.screen_share,
                        stringProvider.getString(LocalizationR.string.go_to_desktop),
                    ),
                    OperativeSummaryButtonsItem(
                        IconsR.drawable.survey,
                        stringProvider.getString(LocalizationR.string.summaryLeaveAReview),
                    ),
                ),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    override fun onItemClick(position: Int) {
                        // The positions follow the order of the items above: 0 is another payment,
                        // 1 is go to desktop and 2 is leave a review. Reordering that list means
                        // changing these branches, and any other position does nothing.
                        when (position) {
                            0 -> {
                                dynatraceScreenLogger.logUserAction("[BLIK_TRANSFER_TO_PHONE] Make another transfer button")
                                analyticsTracker.trackEvent(
                                    BlikPhoneTrackerTag.Summary.BLIK_SUMMARY.screenName,
                                    BlikPhoneTrackerTag.Summary.Event.ANOTHER_PAYMENT.eventName,
                                )
                                summaryViewModel.onAnotherTransferClick()
                            }
                            1 -> {
                                dynatraceScreenLogger.logUserAction("[BLIK_TRANSFER_TO_PHONE] Go to desktop button")
                                analyticsTracker.trackEvent(
                                    BlikPhoneTrackerTag.Summary.BLIK_SUMMARY.screenName,
                                    BlikPhoneTrackerTag.Summary.Event.DESKTOP.eventName,
                                )
                                summaryViewModel.onRetryClick()
                            }
                            2 -> {
                                dynatraceScreenLogger.logUserAction("[BLIK_TRANSFER_TO_PHONE] Leave feedback button")
                                analyticsTracker.trackEvent(
                                    BlikPhoneTrackerTag.Summary.BLIK_SUMMARY.screenName,
                                    BlikPhoneTrackerTag.Summary.Event.OPINION.eventName,
                                )
                                summaryViewModel.onGiveFeedbackClick()
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's, so the capture is cancelled only when
     * the fragment itself is destroyed. The share call goes back to Main because it works with the
     * fragment.
     */
    private fun shareTransferDataAsImage(view: View) {
        // Captures the bitmap off the main thread, shares it back on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val shareableView = screenshotGenerator.captureBitmap(view)
            withContext(Dispatchers.Main) {
                shareHelper.shareImage(
                    this@CyveRenSummaryFragment,
                    shareableView,
                )
            }
        }
    }

    /**
     * Reads the amount, title, account and recipient from the shared view model at call time. The
     * account logo flag is applied only when an account has been selected.
     */
    private fun createTransferSummaryView(
        currencyModel: CurrencyModel,
        customerFullName: String,
    ): PhoneTransferShareView = PhoneTransferShareView(requireContext()).apply {
        setCustomerName(customerFullName, stringProvider)
        setAmount(AmountModel(sharedViewModel.phoneTransferData().amount, currencyModel))
        setTitle(sharedViewModel.phoneTransferData().title)
        setAccountNumber(sharedViewModel.accountNumber())
        sharedViewModel.selectedAccount()?.let { accountDetails ->
            setAccountLogoVisibility(accountDetails.isTransferInternal)
        }
        setRecipientName(sharedViewModel.phoneTransferData().recipientName)
        setRecipientPhoneNumber(sharedViewModel.phoneTransferData().phoneNumber)

        // The view is never attached, so it is laid out by hand at the screen width
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        this.measure(widthMeasureSpec, heightMeasureSpec)

        this.layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Reports this screen as step 6, with the step number sent as a string parameter.
     */
    private fun trackScreenView() {
        analyticsTracker.trackScreen(
            screenName = BlikPhoneTrackerTag.Summary.BLIK_SUMMARY.screenName,
            params = mapOf("stepNumber" to "6"),
        )
    }

    /**
     * Shown for the Refresh event in the child fragment manager, with no button action passed.
     */
    private fun showErrorDialog() {
        showGenericDialog(
            icon = R.drawable.icn_alert,
            title = stringProvider.getString(R.string.errorTitle1),
            body = stringProvider.getString(R.string.errorMessage1),
            buttonText = stringProvider.getString(LocalizationR.string.errorButton1),
            requesterFragmentManager = childFragmentManager,
        )
    }

    companion object
}
