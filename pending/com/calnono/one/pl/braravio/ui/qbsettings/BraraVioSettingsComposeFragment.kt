/*
 * Runs the quick view settings screen. It draws Compose content from a settings view model that is
 * shared with the parent fragment, and it turns that view model's one-shot events into bottom
 * sheets, accessibility announcements, toolbar refreshes and navigation. User actions arrive
 * through the BraraVioSettingsView callbacks, are logged, and are then passed to the view model.
 * Bottom sheets are told apart by string keys: the key given when a sheet is shown is the same
 * string that processBottomSheetEvent and logButtonClick compare against, so both sides must
 * change together. Injection in onAttach has to finish before any lateinit field or the settings
 * view model is used.
 */
package com.calnono.one.pl.braravio.ui.qbsettings

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import app.common.view.clearAccessibilityFocus
import app.common.view.popBackStackIfAdded
import app.activity.result.DrawableIds
import app.intent.IntentNavigator
import app.logging3.Logger2
import app.braravio.binding.ResourceIdGroupC
import app.lorvivel.BraraVioErrorSheets
import app.lorvivel.BraraVioNotEnabledSheets
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import app.verification.sheet.VerificationBottomSheetDelegate
import app.viewmodel2.ViewModelFactory
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.braravio.domain.model.BraraVioPresentationType
import com.calnono.one.pl.braravio.ui.qbaccountselection.BraraVioAccountSelectionBottomSheet
import com.calnono.one.pl.braravio.ui.qbsettings.BraraVioSettingsViewModel.Event
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import braravio.navigation2.BraraVioScreenNavigation
import braravio.BraraVioInjector
import component.ComponentProvider
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Overrides verificationViewModel for VerificationBottomSheetDelegate and passes itself to the
 * sheet helpers it calls, such as navigateToBottomSheet and showBiometricsBottomSheet.
 */
class BraraVioSettingsComposeFragment: ComposeFragment(), BraraVioSettingsView,
    VerificationBottomSheetDelegate, BraraVioNotEnabledSheets, BraraVioErrorSheets {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var verificationManager: BraraVioScreenNavigation

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var biometricsDelegate: IntentNavigator

    /**
     * The owner is the parent fragment, so every fragment that uses that owner shares this
     * instance. requireParentFragment throws if this fragment is not nested. The first access
     * needs viewModelFactory, which is injected in onAttach.
     */
    private val braraVioViewModel: BraraVioSettingsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Scoped to this fragment, unlike the settings view model. Sheets shown on
     * childFragmentManager report their clicks through its events stream.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Stops collecting while the lifecycle is below STARTED, so state changes made in the
        // background are picked up on return.
        val viewModelState by braraVioViewModel.state.collectAsStateWithLifecycle()
        val viewModelIsLoading = viewModelState.isLoading

        // Keyed on the loading flag, so the effect restarts only when the flag flips and not on
        // every other state change.
        LaunchedEffect(viewModelIsLoading) {
            if (viewModelState.isLoading) {
                // Passes a 300 ms delay to the loader.
                loadingFragmentManager.showFlameLoading(this@BraraVioSettingsComposeFragment, delayMillis = 300)
            } else {
                loadingFragmentManager.hideLoading(this@BraraVioSettingsComposeFragment)
            }
        }

        braraVioSettingsView(
            _state = viewModelState,
            view = this
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is BraraVioInjector } as? BraraVioInjector
        // Reached when the application context is not a ComponentProvider or its component does
        // not implement BraraVioInjector; failing fast here beats a later lateinit access
        // error.
        if (injector == null) {
            val simpleName = BraraVioInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every @Inject field. This must finish before onViewCreated touches the managers or
        // the settings view model.
        injector.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.logMessage("[Quick View Configuration] Zamkni\u0119cie ekranu / Closing the screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[Quick View Configuration] Otworzenie ekranu / Opening the screen")
        // Uses viewLifecycleOwner, so it must run from onViewCreated or later. Collection stops
        // when the view is destroyed.
        observeViewModel()
        initToolbar()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from system security settings opened by the
        // biometrics sheet.
        braraVioViewModel.reloadAccountsIfNotSecured()
    }

    /**
     * Does nothing when the manager holds no toolbar.
     */
    private fun initToolbar(): GenericToolbar? {
        return toolbarManager.toolbar?.apply {
            clearAccessibilityFocus()
            refresh()
        }
    }

    private fun observeViewModel() {
        braraVioViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleBottomSheetEvents)
    }

    /**
     * Maps each view model event to one UI action. The when is exhaustive, so adding an Event
     * subtype requires a branch here.
     */
    private fun processViewModelEvent(viewEvent: Event) = when (viewEvent) {
        is Event.ErrorEvent -> showSaveResultDialog(viewEvent.enabled)
        is Event.BraraVioChangedSuccess -> showEnabledDisabledDialog(viewEvent)
        Event.BraraVioNotEnabledToThisUser -> navigateToBottomSheet(this)
        // Requests enabling again with the current lock state. If the device has no secure lock,
        // ensureDeviceSecured also opens the biometrics sheet, and the view model receives false.
        Event.CheckIfDeviceIsSecured -> {
            braraVioViewModel.emitBraraVioEnabledState(
                isEnabled = true,
                checkIfDeviceSecured = ensureDeviceSecured()
            )
        }
        // Uses view?, so the announcement is skipped when the view no longer exists.
        Event.AnnounceValidationError -> view?.announceForAccessibility(
            getString(ResourceIds.validationErrorAnnouncement)
        )
        // Refreshes the toolbar, for example its title, once the screen's data has arrived.
        Event.ScreenLoaded -> toolbarManager.getToolbar()?.refresh()
        Event.DisplayScreenError -> navigateToFragment(this)
    }

    private fun showEnabledDisabledDialog(braraVioChangedSuccessEvent: Event.BraraVioChangedSuccess) {
        // The enabled flag from the event picks the message. For example, isEnabled = false gives
        // the "disabled" success text.
        val title = (
            if (braraVioChangedSuccessEvent.isEnabled) {
                resourceProvider.getString(ResourceIds.braraVioEnabledSuccess)
            } else {
                resourceProvider.getString(ResourceIds.braraVioDisabledSuccess)
            }
        ).toString()

        val model = VerificationModel(
            icon = FlameImage.Resource(
                id = DrawableIds.successIcon
            ),
            iconWidth = 64.dp,
            iconHeight = 64.dp,
            title = title,
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = getString(ResourceIds.successDialogButton),
                    isEnableDismissOnClick = true
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        )

        val config = BottomSheetConfig()
            .withStringLoaderTitle(resourceProvider)

        // The key "QUICK_BALANCE_ENABLED_DISABLED_DIALOG" is matched in processBottomSheetEvent:
        // closing this sheet pops the screen, and its primary click is logged.
        showVerificationSheet(
            sheet = VerificationSheet(),
            fragManager = childFragmentManager,
            model = model,
            bottomSheetConfig = config,
            key = "QUICK_BALANCE_ENABLED_DISABLED_DIALOG"
        )
    }

    private fun showSaveResultDialog(isEnabled: Boolean) {
        // The flag names the operation that failed. true means enabling failed, and the enable
        // error title is shown.
        val title = (
            if (isEnabled) {
                resourceProvider.getString(ResourceIds.enableErrorTitle)
            } else {
                resourceProvider.getString(ResourceIds.disableErrorTitle)
            }
        ).toString()

        val model = VerificationModel(
            icon = FlameImage.Resource(
                id = ResourceIdGroupC.secondId
            ),
            iconWidth = 64.dp,
            iconHeight = 64.dp,
            title = title,
            description = plainToAnnotatedString(getString(ResourceIds.errorDescription)),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = getString(ResourceIds.errorDialogButton),
                    isEnableDismissOnClick = true
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        )

        val config = BottomSheetConfig()
            .withStringLoaderTitle(resourceProvider)

        // No close branch in processBottomSheetEvent matches this key, so dismissing the error
        // sheet leaves the screen open. Only its primary click is logged.
        showVerificationSheet(
            sheet = VerificationSheet(),
            fragManager = childFragmentManager,
            model = model,
            bottomSheetConfig = config,
            key = "QUICK_BALANCE_ERROR_DIALOG"
        )
    }

    private fun handleEvent(event: Event) = processViewModelEvent(event)

    private fun ensureDeviceSecured(): Boolean {
        // Asks the system keyguard service whether a secure lock (PIN, pattern or password) is
        // set.
        val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        return if (keyguardManager.isDeviceSecure) {
            true
        } else {
            // A side effect of the check: when the answer is false, the user is also shown the
            // sheet that leads to security settings.
            showBiometricsBottomSheet(this)
            false
        }
    }

    private fun handleBottomSheetEvents(sheetEvent: VerificationSheetViewModel.SheetEvent){
        processBottomSheetEvent(sheetEvent)
    }

    private fun processBottomSheetEvent(sheetEvent: VerificationSheetViewModel.SheetEvent){
        when(sheetEvent){
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                // Logs first, so the click is recorded even for keys that no branch below handles.
                logButtonClick(sheetEvent.key)
                when(sheetEvent.key){
                    "BraraVioBiometricsDelegate" -> {
                        // Opens system security settings and closes the biometrics sheet. onResume
                        // reloads accounts when the user comes back.
                        biometricsDelegate.openSecuritySettings()
                        verificationViewModel.closeDialog(key = "BraraVioBiometricsDelegate")
                    }

                    "BraraVioDisplayScreenErrorDelegate" -> {
                        verificationViewModel.closeDialog(key = "BraraVioBiometricsDelegate")
                    }
                }
            }

            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                // Runs for a secondary click with any key. Only the biometrics key writes a log
                // message. The Quick View switch is then turned off and the biometrics sheet is
                // closed.
                logCancelClick(sheetEvent.key)
                updateBraraVioEnabled(false)
                verificationViewModel.closeDialog(key = "BraraVioBiometricsDelegate")
            }

            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                // Dismissing one of these three sheets leaves the screen through
                // popBackStackIfAdded. Dismissals with other keys are ignored.
                when(sheetEvent.key) {
                    "BraraVioDisplayScreenErrorDelegate" -> {
                        popBackStackIfAdded()
                    }

                    "QUICK_BALANCE_ENABLED_DISABLED_DIALOG" -> {
                        popBackStackIfAdded()
                    }

                    "BraraVioNotEnabledDelegate" -> {
                        popBackStackIfAdded()
                    }
                }
            }
        }
    }

    override fun showBalanceLimit(percent: BigDecimal) {
        Logger2.sendMessage("[Quick View Configuration] Wprowadzenie kwoty stanowi\u0105cej 100% / Inserting an amount being 100% of total")
        // intValueExact throws ArithmeticException when the value has a nonzero fraction or is
        // outside the Int range. For example, 50.00 becomes 50, but 50.5 throws.
        braraVioViewModel.setPercentageAmountReference(percent.intValueExact())
    }

    override fun showEmptyState() {
        Logger2.sendMessage("[Quick View Configuration] Klikni\u0119cie \"Potwierd\u017a\" / Clicking \"Confirm\"")
        // Sends the edited accounts to the view model for saving. Results come back as
        // BraraVioChangedSuccess or ErrorEvent.
        braraVioViewModel.updateBraraVioAccounts()
    }

    override fun setLoading(state: Boolean) {
        // true takes the enable path, including the secure-lock check that can open the biometrics
        // sheet. false disables directly.
        updateBraraVioEnabled(state)
    }

    override fun setPresentationType(state: BraraVioPresentationType) {
        Logger2.sendMessage(
            if (state == BraraVioPresentationType.PERCENTAGE) {
                "[Quick View Configuration] Zaznaczenie opcji \"Poka\u017c jako procent\" / Selecting \"Show as percentage\""
            } else {
                "[Quick View Configuration] Zaznaczenie opcji \"Poka\u017c jako kwot\u0119\" / Selecting \"Show as amount\""
            }
        )
        // The log message differs for PERCENTAGE and for any other type, but the view model
        // receives the type unchanged.
        braraVioViewModel.setBraraVioType(state)
    }

    override fun onChangeAccountClicked(
        position: Int,
        isCalledFromEmptyViewHolder: Boolean
    ) {
        // For a normal row, position 0 is logged as the first account and any other position as
        // the second. A click from the empty row is always logged as the second account.
        if(!isCalledFromEmptyViewHolder){
            Logger2.sendMessage(
                if (position == 0) {
                    "[Quick View Configuration] Klikni\u0119cie \"Zmie\u0144\" dla pierwszego konta / Clicking \"Change\" for the first account"
                } else {
                    "[Quick View Configuration] Klikni\u0119cie \"Zmie\u0144\" dla drugiego konta / Clicking \"Change\" for the second account"
                }
            )
        } else {
            Logger2.sendMessage("[Quick View Configuration] Klikni\u0119cie \"Wybierz konto\" dla drugiego konta / Clicking \"Select account\" for the second account")
        }
        // Writes the current percentage reference and balance type onto the items before the
        // selection sheet opens, so the rows keep the user's latest choices.
        braraVioViewModel.updatePercentageAmountReferenceOnItems()
        braraVioViewModel.updateBalanceTypeOnItems()
        // Shown on the parent's fragment manager with the clicked position, which tells the sheet
        // which slot to replace.
        BraraVioAccountSelectionBottomSheet.show(parentFragmentManager, position)
    }

    /**
     * Enabling depends on the device lock: if there is no secure lock, the view model gets
     * checkIfDeviceSecured = false and the biometrics sheet opens. Disabling skips the check
     * entirely.
     */
    private fun updateBraraVioEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            Logger2.sendMessage("[Quick View Configuration] W\u0142\u0105czenie switcha \"Szybki podgl\u0105d\" / Enabling \"Quick View\" switch")
            braraVioViewModel.emitBraraVioEnabledState(
                isEnabled = true,
                checkIfDeviceSecured = ensureDeviceSecured()
            )
        } else {
            Logger2.sendMessage("[Quick View Configuration] Wy\u0142\u0105czenie switcha \"Szybki podgl\u0105d\" / Disabling \"Quick View\" switch")
            braraVioViewModel.emitBraraVioEnabledState(
                isEnabled = false,
                checkIfDeviceSecured = false
            )
        }
    }

    /**
     * Tags with no branch, such as "BraraVioDisplayScreenErrorDelegate", produce no log entry.
     */
    private fun logButtonClick(tag: String){
        when (tag) {
            "BraraVioBiometricsDelegate" -> { Logger2.sendMessage(message = "[Quick View Configuration] Klikni\u0119cie \"Tak\" w komunikacie / Clicking \"Yes\" in the screen blockade message") }
            "BraraVioNotEnabledDelegate" -> { Logger2.sendMessage(message = "[Quick View Configuration - No Accounts Message] Klikni\u0119cie \"OK\" w komunikacie / Clicking \"OK\" in the message") }
            "QUICK_BALANCE_ENABLED_DISABLED_DIALOG" -> { Logger2.sendMessage(
                message = "[Quick View Configuration] Klikni\u0119cie \"OK\" w komunikacie sukcesu zapisania / Clicking \"OK\" in the saving success message") }
            "QUICK_BALANCE_ERROR_DIALOG" -> { Logger2.sendMessage(
                message = "[Quick View Configuration] Klikni\u0119cie \"OK\" w komunikacie b\u0142\u0119du zapisania / Clicking \"OK\" in the saving error message") }
        }
    }

    /**
     * Only the biometrics sheet's "No" button is logged. Secondary clicks from other sheets still
     * disable the switch in processBottomSheetEvent.
     */
    private fun logCancelClick(tag: String){
        when (tag) {
            "BraraVioBiometricsDelegate" -> { Logger2.sendMessage(message = "[Quick View Configuration] Klikni\u0119cie \"Nie\" w komunikacie / Clicking \"No\" in the screen blockade message") }
        }
    }
}
