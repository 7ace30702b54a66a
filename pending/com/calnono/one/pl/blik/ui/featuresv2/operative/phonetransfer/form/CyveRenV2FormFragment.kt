/*
 * Hosts the phone-transfer form step: it renders FormScreen from the form view model's state and
 * forwards each user action back to that view model. The view model answers with one-off events
 * that this fragment turns into navigation through the operative controller, error handling, or
 * bottom sheets. Results from the bank-account and prefix sheets come back through child fragment
 * result listeners. Clicks on verification sheets arrive through a shared flow and are routed by
 * the string key each sheet was shown with. The contacts view model carries the picked contact
 * into the form and receives the finished form data before the flow advances.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics2.AnalyticsTracker
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.components.extension.hide
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.CyveRenOperativeController
import com.calnono.one.dalvonia.controller.lazyOperativeController
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountsBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.CyveRenV2ContactsFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.CyveRenV2FormViewEvent
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.calnono.one.pl.ui.extension.setScreenTitle
import com.calnono.one.pl.ui.extension.setupPaneAccessibility
import com.calnono.one.pl.ui.extension.withStrings
import com.calnono.one.pl.ui.view.input.phonenumber.PhoneNumberPrefixesBottomSheet
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import images.ImageInfo
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.R
import app.logging.Logger2 as Logger
import operativeresult.OperativeResult
import operativeviewmodel.operativeViewModels
import permission.PermissionChecker
import phonetransfer.CyveRenV2ViewModel
import phonetransfer.inviteRecipient
import phonetransfer.showAbortConfirmationSheet
import phonetransfer.showErrorSheet
import phonetransfer.showUnregisteredRecipientSheet
import progressbar.holder.FlameProgressBarHolder
import settings.AppSettingsNavigator
import sheetconfig.SheetConfig
import app.stepper.Step
import stepper.StepperAware
import text.toAnnotatedString
import tracking.LocalAnalyticsTracker
import app.viewmodel2.ViewModelFactory
import illustrations.R as IllustrationsR

class CyveRenV2FormFragment : ComposeFragment(), StepperAware {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var appSettingsNavigator: AppSettingsNavigator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var operativeViewModelFactory: CyveRenV2ViewModel.Factory

    /**
     * Scoped to this fragment and created lazily on first access, which happens in onCreate, after
     * injection has supplied viewModelFactory.
     */
    private val formViewModel: CyveRenV2FormViewModel by viewModels { viewModelFactory }

    /**
     * Holds selectedContact, which is read when the view is created, and receives the form data in
     * handleEvent before the flow moves on.
     */
    private val contactsViewModel: CyveRenV2ViewModel by operativeViewModels { handle ->
        operativeViewModelFactory.create(handle)
    }

    /**
     * Its events flow carries clicks from the verification sheets shown here, and handleAlertEvent
     * matches them by key.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Resolved against the parent fragment's store and factory, so this fragment must be nested in
     * a parent. requireParentFragment throws if it is accessed while there is no parent.
     */
    private val operativeController: CyveRenOperativeController by lazyOperativeController(
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelProviderFactory }
    )

    // Returning from the app settings screen: continue to contacts once the permission was granted
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The activity result code is ignored; only the current permission state decides whether
        // the contacts step is pushed. If access is still denied, nothing happens and the form
        // stays on screen.
        if (permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            // Pushes the same step as selectRecipient does when the permission is already granted.
            operativeController.pushStep(
                Step(
                    CyveRenV2ContactsFragment::class.java,
                    bundleOf("isUpStep" to true),
                    null,
                    true,
                    true
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first so the context is attached before requireContext is used
        // below.
        super.onAttach(context)
        // Looks up the feature component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
            ?: run {
                // error throws IllegalStateException, so a missing BlikComponent makes attaching
                // fail instead of leaving the lateinit fields unset.
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This must run before onCreate, because onCreate reads resourceProvider and the first
        // access to formViewModel needs viewModelFactory.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, including after recreation, but not each time the view
        // is rebuilt.
        formViewModel.onInit(
            resourceProvider.getString(R.string.blik_phone_transfer_init).toString()
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another activity, such as app settings, records
        // the screen view again.
        analytics.trackScreen(
            "/blik/transfer/transfer_form",
            mapOf(
                "page_name" to "BLIK transfer - transfer form",
                "stepNumber" to "2"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.log("[BLIK_TRANSFER_TO_PHONE_V2] Loaded BLIK phone transfer screen")
        view.setScreenTitle(resourceProvider.getString(R.string.blik_phone_transfer_title))

        setupTopBar()
        // Listeners are bound to viewLifecycleOwner, so they are registered again for each new
        // view and removed when it is destroyed.
        registerResultListeners()

        formViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)

        // A contact chosen on the contacts step is applied whenever the view is created. The edit
        // callbacks in UI clear it, so a manual edit is not overwritten when the view is rebuilt.
        contactsViewModel.selectedContact?.let {
            formViewModel.onContactSelected(it)
        }
    }

    /**
     * Returns the configured toolbar, or null when the manager has none; in that case only the
     * progress bar is hidden and the toolbar is shown.
     */
    private fun setupTopBar(): OneTopBar? = with(topBarManager) {
        progressBarHolder.progressBar?.hide()
        showToolbar()
        toolbar?.apply {
            setTitle(
                resourceProvider.getString(R.string.blik_phone_transfer_title)
            )
            setBackButtonContentDescription(
                resourceProvider.getString(R.string.blik_back_description)
            )
            setSearchVisible(false)
            setClosableMode()

            setBackClick(this@CyveRenV2FormFragment) {
                Logger.info("[BLIK_TRANSFER_TO_PHONE_V2] Back button")
                operativeController.back()
            }
            setCloseClick(this@CyveRenV2FormFragment) {
                Logger.info("[BLIK_TRANSFER_TO_PHONE_V2] Close button")
                analytics.trackClick("/blik/transfer/transfer_form", "click_exit")
                // The key "abort_confirmation" routes the sheet's clicks to handleAbortEvent.
                showAbortConfirmationSheet(analytics, resourceProvider, "abort_confirmation")
            }
            setupPaneAccessibility()
        }
    }

    private fun registerResultListeners() {
        // Registered on childFragmentManager because BlikBankAccountsBottomSheet is shown on that
        // manager in handleEvent.
        childFragmentManager.setFragmentResultListener(
            "selectBankAccount",
            viewLifecycleOwner
        ) { _, bundle ->
            val selected: BlikBankAccountItem? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("selectedAccount", BlikBankAccountItem::class.java)
            } else {
                bundle.getSerializable("selectedAccount") as? BlikBankAccountItem
            }
            // A null selection is passed on unchanged; the prefix listener below ignores null
            // instead.
            formViewModel.updateBankAccount(selected)
        }

        childFragmentManager.setFragmentResultListener(
            "selectPrefix",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedPrefix: PhoneNumberPrefix? = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("selectedPrefix", PhoneNumberPrefix::class.java)
            } else {
                bundle.getSerializable("selectedPrefix") as? PhoneNumberPrefix
            }
            // A new prefix drops the picked contact first, so onViewCreated will not bring back a
            // contact number with a different prefix.
            selectedPrefix?.let {
                contactsViewModel.selectedContact = null
                formViewModel.updatePrefix(it)
            }
        }
    }

    private fun selectRecipient() {
        if (permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            operativeController.pushStep(
                Step(
                    CyveRenV2ContactsFragment::class.java,
                    bundleOf("isUpStep" to true),
                    null,
                    true,
                    true
                )
            )
        } else {
            // When permission is missing, the sheet's primary button leads to app settings, and
            // settingsLauncher decides whether to continue. This fragment never requests
            // READ_CONTACTS at runtime.
            showContactPermissionSheet()
        }
    }

    private fun handleEvent(event: CyveRenV2FormViewEvent) = when (event) {
        is CyveRenV2FormViewEvent.NavigateToConfirmation -> {
            // The form data is saved on the contacts view model before next(), so it is already
            // there when the following step reads it.
            contactsViewModel.saveFormData(event.formData)
            operativeController.next()
        }

        is CyveRenV2FormViewEvent.NavigateBack -> {
            operativeController.back()
        }

        is CyveRenV2FormViewEvent.Error -> errorHandler.handleError(
            fragmentManager = this,
            errorType = event.errorType
        )

        is CyveRenV2FormViewEvent.UnrecoverableError -> errorHandler.handleError(
            fragmentManager = this,
            errorType = event.errorType,
            onDismissPressed = operativeController::back,
        )

        is CyveRenV2FormViewEvent.ShowBankAccountsBottomSheet -> {
            // The sheet's result comes back under "selectBankAccount" to the listener set in
            // registerResultListeners. The same string is used for both title and hint.
            BlikBankAccountsBottomSheet.show(
                fragmentManager = childFragmentManager,
                bankAccounts = event.bankAccounts,
                selectedAccount = event.selectedBankAccount,
                title = R.string.blik_phone_transfer_accounts_title,
                searcherHint = R.string.blik_phone_transfer_accounts_title
            )
        }

        is CyveRenV2FormViewEvent.DestinationAccountNotFoundError -> {
            analytics.trackEvent(
                "/blik/transfer/transfer_form",
                "alert",
                mapOf("alert_message" to "number_not_BLIK_registered")
            )
            // Its clicks come back keyed "unregistered_recipient" and are handled by
            // handleUnregisteredRecipientEvent.
            showUnregisteredRecipientSheet(resourceProvider, "unregistered_recipient")
        }

        is CyveRenV2FormViewEvent.PspAccountInactiveError -> {
            showErrorSheet(resourceProvider, R.string.blik_psp_inactive)
        }

        is CyveRenV2FormViewEvent.LimitExceededError -> {
            showErrorSheet(resourceProvider, R.string.blik_limit_exceeded)
        }
    }

    /**
     * Each key matches the one passed when its sheet was shown; events with any other key are
     * dropped.
     */
    private fun handleAlertEvent(
        sheetEvent: VerificationSheetViewModel.SheetEvent
    ) = when (sheetEvent.key) {
        "unregistered_recipient" -> handleUnregisteredRecipientEvent(
            sheetEvent
        )

        "contact_permission" -> handleContactPermissionEvent(sheetEvent)
        "abort_confirmation" -> handleAbortEvent(sheetEvent)
        else -> {}
    }

    private fun handleUnregisteredRecipientEvent(
        sheetEvent: VerificationSheetViewModel.SheetEvent
    ) {
        // Primary just closes the sheet, leaving the form as it was. Secondary starts the invite
        // flow, and any other event type is ignored.
        when (sheetEvent) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> verificationViewModel.closeDialog(
                "unregistered_recipient"
            )

            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> inviteRecipient(resourceProvider)
        }
    }

    private fun handleAbortEvent(
        sheetEvent: VerificationSheetViewModel.SheetEvent
    ) {
        // Primary means staying on the form and only closes the sheet. Secondary ends the whole
        // operative with an Exit result.
        when (sheetEvent) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                analytics.trackClick("/blik/transfer/exit", "click_stay")
                verificationViewModel.closeDialog("abort_confirmation")
            }

            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                analytics.trackClick("/blik/transfer/exit", "click_exit")
                operativeController.finish(OperativeResult.Exit())
            }
        }
    }

    private fun handleContactPermissionEvent(
        sheetEvent: VerificationSheetViewModel.SheetEvent
    ) {
        // Primary opens app settings through settingsLauncher. Any other event is only tracked,
        // and the form stays open without contacts access.
        when (sheetEvent) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                analytics.trackClick("/blik/transfer/setup_contacts", "click_settings")
                appSettingsNavigator.openAppSettings(this, settingsLauncher)
            }

            else -> {
                analytics.trackClick("/blik/transfer/setup_contacts", "click_exit")
            }
        }
    }

    private fun showContactPermissionSheet() {
        // Recorded as a separate screen view, even though the sheet opens over the form without
        // leaving it.
        analytics.trackScreen(
            "/blik/transfer/setup_contacts",
            mapOf("page_name" to "BLIK transfer - setup")
        )
        val sheet = VerificationSheet()
        val config = SheetConfig().withStrings(resourceProvider)
        // The key "contact_permission" ties this sheet's clicks to handleContactPermissionEvent.
        // Only a primary button is configured.
        sheet.showVerificationSheet(
            childFragmentManager,
            VerificationModel(
                imageInfo = ImageInfo.ResourceId(IllustrationsR.drawable.ic_blik_phone_leaves_dark),
                imageWidth = 64.dp,
                imageHeight = 64.dp,
                contentDescription = resourceProvider.getString(R.string.blik_contacts_title).toString(),
                title = resourceProvider.getString(R.string.blik_contacts_description).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    primaryButtonInfo = VerificationModel.ButtonInfo(
                        text = resourceProvider.getString(R.string.blik_contacts_button).toString()
                    ),
                    buttonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                )
            ),
            config,
            "contact_permission"
        )
    }

    @Composable
    override fun UI(config: BottomSheetConfig) {
        // Collection pauses below the STARTED state, so changes made while the fragment is stopped
        // show up only after it starts again.
        val state by formViewModel.formState.collectAsStateWithLifecycle()
        val phoneNumberField = state.phoneNumber
        // Keyed on the phone number field, so the effect restarts only when that field's value
        // changes. An error that stays while the field is unchanged is tracked only once.
        LaunchedEffect(phoneNumberField) {
            if (state.phoneNumber.error != null) {
                analytics.trackEvent(
                    "/blik/transfer/transfer_form",
                    "alert",
                    mapOf("alert_message" to "incorrect_phone_number")
                )
            }
        }

        // Makes analytics available as LocalAnalyticsTracker to every composable inside
        // FormScreen.
        CompositionLocalProvider(LocalAnalyticsTracker provides analytics) {
            FormScreen(
                state = state,
                onChangeAccount = {
                    Logger.info("[BLIK_TRANSFER_TO_PHONE_V2] Change account button")
                    analytics.trackClick("/blik/transfer/transfer_form", "click_change_account")
                    formViewModel.onChangeBankAccountClicked()
                },
                onRecipientChanged = {
                    contactsViewModel.selectedContact = null
                    formViewModel.updateRecipient(it)
                },
                onSelectRecipient = {
                    Logger.info("[BLIK_TRANSFER_TO_PHONE_V2] Select recipient button")
                    selectRecipient()
                },
                onPrefixClick = {
                    Logger.info("[BLIK_TRANSFER_TO_PHONE_V2] Phone number prefix button")
                    analytics.trackClick("/blik/transfer/transfer_form", "click_change_phone_prefix")
                    PhoneNumberPrefixesBottomSheet.show(
                        fragmentManager = childFragmentManager,
                        selectedPrefix = state.prefix
                    )
                },
                onNumberChanged = {
                    contactsViewModel.selectedContact = null
                    formViewModel.updateNumber(it)
                },
                onAmountChanged = formViewModel::onAmountChanged,
                onTitleChanged = formViewModel::onTitleChanged,
                onDone = {
                    Logger.info("[BLIK_TRANSFER_TO_PHONE_V2] Done button")
                    analytics.trackClick("/blik/transfer/transfer_form", "click_next")
                    formViewModel.onContinueClicked()
                }
            )
        }
    }

    companion object
}
