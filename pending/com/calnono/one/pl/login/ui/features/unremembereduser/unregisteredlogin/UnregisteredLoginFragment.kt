/*
 * Runs the screen where a user who is not yet registered on the device types a NIK value, then
 * routes them to the masked or standard login screen. The Compose UI sends each edit and the Next
 * click to UnregisteredLoginViewModel and draws the NIK and error text from its viewState. Its
 * events drive the flow: CheckNik starts the blacklisted-app check in BlackListViewModel. A
 * detected-app state opens a dialog, while that view model's event saves a login id through
 * trySession. NavigateToLogin opens a login screen, sometimes after a last-attempt sheet whose
 * close event brings back the chosen route. Injection in onAttach must finish before onViewCreated
 * starts the collectors.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import analytics.AnalyticsTrackerHolder
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginUnregisteredAnalytics
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.LoginViewModel
import com.calnono.one.pl.login.ui.features.blacklist.BlackListErrorDialog
import com.calnono.one.pl.login.ui.features.blacklist.BlackListViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.common.UnregisteredTopBar
import com.calnono.one.pl.login.ui.features.unremembereduser.common.UnrememberedNextButton
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.domain.type.theme.ThemeSelectionType
import app.viewmodel2.ViewModelFactory
import injection.BindingsHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.Strings
import app.logging3.DynatraceLogger
import logindi.UnregisteredLoginComponent
import app.login.model.LoginError
import loginnavigation.LoginNavigator
import permissions.PermissionHelper
import com.calnono.flame.components.view.button.ThemeProvider
import themes.ThemeSelectionItem
import theme2.ThemeIconMapper
import themetype.ThemeIconType
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet

/**
 * The ThemeSelectionType passed to renderContent supplies the Scaffold background colour.
 */
class UnregisteredLoginFragment : ComposeFragment() {
    companion object {
        /**
         * One tag is shared by the blacklist dialog, the info dialog and the NIK info sheet, so
         * errorDialog can find whichever of them is open.
         */
        private const val ERROR_DIALOG_TAG = "errorDialogTag"
        /**
         * These tags go to the last-attempt sheet as its key and come back in
         * CloseDialogEvent.key, where navigateLoginView turns them into a route.
         */
        private const val TAG_LAST_ATTEMPT_STANDARD = "last_attempt_standard"
        private const val TAG_LAST_ATTEMPT_MASKED = "last_attempt_masked"
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject lateinit var dialogManager: PermissionHelper

    @Inject lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject lateinit var analytics: AnalyticsTrackerHolder

    @Inject lateinit var logger: DynatraceLogger

    @Inject lateinit var errorHandler: ErrorHandler

    @Inject lateinit var globalNavigator: GlobalNavigator

    @Inject lateinit var navigator: LoginNavigator

    /**
     * Passed as the validator to UnregisteredLoginView.
     */
    @Inject lateinit var config: NikValidator

    @Inject lateinit var stringProvider: LocalizedStrings

    @Inject lateinit var themeProvider: ThemeProvider

    @Inject lateinit var toolbarManager: GenericToolbarManager

    /**
     * Scoped to the parent fragment, so it is shared with the container; requireParentFragment
     * throws if this fragment has no parent when the property is first read.
     */
    private val loginViewModel: LoginViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val blackListViewModel: BlackListViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so every fragment in the activity sees the same theme selection.
     */
    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    /**
     * Uses the default factory and this fragment as owner; its events are collected in
     * observeViewModels.
     */
    private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    private val unregisteredLoginViewModel: UnregisteredLoginViewModel by viewModels { viewModelFactory }

    /**
     * Looked up again on every read; it is null when no fragment is registered under the shared
     * tag.
     */
    private val errorDialog: CustomGenericDialogFragment?
        get() = childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) as CustomGenericDialogFragment?

    private var selectedTheme: ThemeSelectionItem? = null

    @Composable
    override fun renderContent(state: ThemeSelectionType) {
        val viewModelState by unregisteredLoginViewModel.viewState.collectAsStateWithLifecycle()
        // Keyed on isLoading, so the effect runs again only when the flag changes, showing or
        // hiding the loader once per change.
        LaunchedEffect(viewModelState.isLoading) {
            setLoadingVisible(viewModelState.isLoading)
        }

        // The test tag is computed from selectedTheme only when this scope recomposes, because a
        // plain var is not observed by Compose.
        Scaffold(
            modifier =
                Modifier
                    .a()
                    .semantics { testTag = getThemeDescription() },
            topBar = { UnregisteredTopBar(onBackClick = { toolbarManager.onBackClick() }) },
            bottomBar = {
                UnrememberedNextButton(
                    modifier = Modifier,
                    onClick = { unregisteredLoginViewModel.onNextClicked() },
                )
            },
            containerColor = state.colors.background,
        ) { paddingValues ->
            UnregisteredLoginView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                nikValue = viewModelState.nik,
                nikError = viewModelState.error.message,
                validator = config,
                onNikChanged = { unregisteredLoginViewModel.validateNik(it) },
                onHelpClick = { showNikInfo() },
            )
        }
    }

    /**
     * The application context is expected to implement BindingsHolder and expose an
     * UnregisteredLoginComponent; otherwise error() throws IllegalStateException with setup
     * advice.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the login component among the application's bindings and injects this fragment
        val component =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? BindingsHolder)?.bindings }
                .filterIsInstance<UnregisteredLoginComponent>()
                .firstOrNull()
                ?: error(
                    "Unable to find bindings for ${UnregisteredLoginComponent::class.java.simpleName} in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<${UnregisteredLoginComponent::class.java.simpleName}>()`.",
                )
        // Must run before onViewCreated, which reads logger, analytics and the view-model factory.
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Resize mode keeps the NIK field and Next button above the keyboard while the screen is
        // started.
        requireHostActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Switches the host window back to pan mode once this screen stops.
        requireHostActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Order: log the load, refresh the toolbar, record the screen view, start the collectors, then
     * tint the parent container if it is a LoginContainerFragment.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo(
            "[zaufanie]Załadowano ekran wpisywania NIK przy aktywacji aplikacji/The screen for entering the NIK " +
                "when activating the application has been loaded",
        )
        setupToolbar()
        analytics.trackScreen(LoginUnregisteredAnalytics.SetUp.screenName)
        observeViewModels()
        (parentFragment as? LoginContainerFragment)?.applyBackgroundColor()
    }

    private fun observeViewModels() {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
        // restarts it on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                unregisteredLoginViewModel.events.collect { handleUnregisteredEvent(it) }
            }
        }

        // States are collected here and events below, in separate coroutines, so neither flow
        // waits on the other.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                blackListViewModel.uiState.collect { handleBlackListState(it) }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                blackListViewModel.events.collect { onBlackListAppSelected(it) }
            }
        }

        // The theme and sheet collectors follow the view lifecycle, while the three above follow
        // the fragment's own lifecycle.
        val themeOwner = viewLifecycleOwner
        themeOwner.lifecycleScope.launch {
            themeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userPrefsViewModel.themeSelectionDecorator.collect {
                    onThemeSelected(it)
                }
            }
        }

        val sheetOwner = viewLifecycleOwner
        sheetOwner.lifecycleScope.launch {
            sheetOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                verificationSheetViewModel.events.collect { handleVerificationEvent(it) }
            }
        }
    }

    /**
     * Only userId is used; it becomes the login id saved by trySession.
     */
    private fun onBlackListAppSelected(event: BlackListViewModel.Event) {
        trySession(event.userId)
    }

    private fun handleVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Only a closed sheet is acted on; its key decides whether and where to navigate.
        when (event) {
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> navigateLoginView(event.key)
            else -> Unit
        }
    }

    private fun handleUnregisteredEvent(event: UnregisteredLoginViewModel.Event) {
        when (event) {
            is UnregisteredLoginViewModel.Event.LoginErrorEvent -> handleError(event.error)
            is UnregisteredLoginViewModel.Event.NavigateToLogin -> navigateToLogin(
                showMasked = event.showMasked,
                isMasked = event.isMasked,
            )
            is UnregisteredLoginViewModel.Event.ErrorEvent -> showGlobalError(fragment = this, type = event.type)
            // Idle is handled by showing the generic info message.
            UnregisteredLoginViewModel.Event.Idle -> showInfoDialog(Strings.GENERIC_INFO_MESSAGE)
            is UnregisteredLoginViewModel.Event.CheckNik -> checkUserInBlacklistApps(event.nik)
            is UnregisteredLoginViewModel.Event.LoginBlockedEvent -> showBlock(event.blockedUntil)
        }
    }

    private fun handleBlackListState(state: BlackListViewModel.BlackListUiState) {
        // A detected state opens the dialog listing the apps; Idle does nothing.
        when (state) {
            is BlackListViewModel.BlackListUiState.BlacklistedAppDetected -> showBlacklistedAppsDialog(state.blacklistedApps)
            BlackListViewModel.BlackListUiState.Idle -> Unit
        }
    }

    private fun checkUserInBlacklistApps(nik: String) {
        // Logs the Next press before the blacklist check starts.
        logger.sendMessage("[zaufanie]Dalej na ekranie wpisywania NIK przy aktywacji aplikacji/Button Next on login")
        blackListViewModel.checkBlacklistedApps(nik)
    }

    /**
     * blockDate is passed as-is to the bottom sheet, which displays it.
     */
    private fun showBlock(blockDate: String) {
        analytics.trackEvent(LoginUnregisteredAnalytics.SetUp.screenName, "user_temporarily_blocked")
        AccountTemporarilyBlockedBottomSheet.show(childFragmentManager, blockDate)
    }

    private fun navigateToLogin(
        showMasked: Boolean,
        isMasked: Boolean,
    ) {
        // isMasked is checked first. For example, isMasked=true with showMasked=true shows the
        // alert tagged TAG_LAST_ATTEMPT_MASKED, and closing it loads the masked login.
        // isMasked=false with showMasked=true loads the masked login at once. Both false load the
        // standard login.
        when {
            isMasked -> showLastAttemptAlert(if (showMasked) TAG_LAST_ATTEMPT_MASKED else TAG_LAST_ATTEMPT_STANDARD)
            showMasked -> navigator.loadMaskedLogin(parentFragmentManager)
            else -> navigator.loadStandardLogin(parentFragmentManager)
        }
    }

    private fun navigateLoginView(tag: String?) {
        // A null key or any other tag, such as a sheet opened without an alert tag, leaves the
        // screen as it is.
        when (tag) {
            TAG_LAST_ATTEMPT_STANDARD -> navigator.loadStandardLogin(parentFragmentManager)
            TAG_LAST_ATTEMPT_MASKED -> navigator.loadMaskedLogin(parentFragmentManager)
            else -> Unit
        }
    }

    private fun setLoadingVisible(showLoading: Boolean) {
        when {
            // The loader is attached to this fragment, so hideLoading needs the same fragment
            // reference.
            showLoading ->
                loadingFragmentManager.showFlameLoading(
                    this,
                )
            else -> loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * Records the session-start click before handing the id to the view model.
     */
    private fun trySession(loginId: String) {
        analytics.trackEvent(
            screenName = LoginUnregisteredAnalytics.SetUp.screenName,
            eventName = "click_init_session",
        )
        unregisteredLoginViewModel.saveLoginId(loginId)
    }

    private fun onThemeSelected(themeSelected: ThemeSelectionItem) {
        // Stores the resolved theme item, not the emitted one, so the test tag reflects what
        // ThemeProvider returns.
        selectedTheme = themeProvider.themeFor(themeSelected.type)
    }

    private fun setupToolbar() {
        toolbarManager.refreshToolbar()
    }

    private fun showBlacklistedAppsDialog(blacklistedApps: List<BlacklistedAppModel>) {
        // Closes whatever is open under the shared tag so that a new dialog does not stack on top
        // of it.
        errorDialog?.dismiss()
        BlackListErrorDialog
            .newInstance(blacklistedApps)
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * messageId is a string resource id passed to GenericInfoDialog.
     */
    private fun showInfoDialog(
        @StringRes messageId: Int,
    ) {
        GenericInfoDialog
            .newInstance(GenericInfoDialog.InfoDialogParams(messageId))
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * The two lambdas give this screen its own tracking and sheet for the no-connection and
     * application-not-working cases; all other handling stays with the error handler.
     */
    private fun showGlobalError(fragment: Fragment, type: GlobalErrorType) =
        errorHandler.handleGlobalError(
            containerFragment = fragment,
            error = type,
            onNoConnection = { onNoConnection() },
            onApplicationNotWorking = { onApplicationNotWorking() },
        )

    /**
     * Records the error with the localized text before showing the sheet.
     */
    private fun onApplicationNotWorking() {
        trackErrorInfo(stringProvider.getString(Strings.ERROR_APPLICATION_NOT_WORKING).toString(), "pl_login_alert_applicationNotWorking")
        showApplicationNotWorkingError()
    }

    private fun onNoConnection() {
        trackErrorInfo(stringProvider.getString(Strings.ERROR_TEXT_NO_INTERNET_CONNECTION).toString(), "generic_error_withoutConnection")
        showNoConnectionError()
    }

    /**
     * No key is passed, so closing this sheet falls through navigateLoginView without navigating.
     */
    private fun showApplicationNotWorkingError() {
        showVerificationSheet(
            this,
            stringProvider,
            titleResId = Strings.ERROR_TITLE_APPLICATION_NOT_WORKING,
            descResId = Strings.ERROR_TEXT_APPLICATION_NOT_WORKING,
            positiveBtnLabelResId = Strings.ERROR_CLOSE_BUTTON_CLOSE_SESSION,
        )
    }

    private fun showNoConnectionError() {
        showVerificationSheet(
            this,
            stringProvider,
            titleResId = Strings.ERROR_TITLE_NO_INTERNET_CONNECTION,
            descResId = Strings.ERROR_TEXT_CHECK_CONNECTION,
            positiveBtnLabelResId = Strings.ERROR_CLOSE_BUTTON_CLOSE_SESSION,
        )
    }

    /**
     * alertTag is the key returned in CloseDialogEvent, which links this alert to the route taken
     * after it closes.
     */
    private fun showLastAttemptAlert(alertTag: String) {
        trackErrorInfo(stringProvider.getString(Strings.PL_LOGIN_LAST_ATTEMPTS_ALERT_DESCRIPTION).toString(), "pl_login_alert_attemptLast")
        showVerificationSheet(
            this,
            stringProvider,
            alertTag,
            Strings.ALERT_CLOSE_SESSION_TITLE,
            Strings.PL_LOGIN_LAST_ATTEMPTS_ALERT_DESCRIPTION,
            Strings.ERROR_CLOSE_BUTTON_CLOSE_SESSION,
        )
    }

    /**
     * Every call sends event name "info" and error code "1000"; only the text and key change, for
     * example "pl_login_alert_attemptLast" for the last-attempt alert.
     */
    private fun trackErrorInfo(
        description: String,
        descriptionKey: String,
    ) {
        analytics.trackError(
            screenName = LoginUnregisteredAnalytics.SetUp.screenName,
            eventName = "info",
            params =
                mapOf(
                    "error_code" to "1000",
                    "error_description" to description,
                    "error_description_key" to descriptionKey,
                ),
        )
    }

    /**
     * Unlike trackErrorInfo, this sends the backend code and description from the LoginError.
     */
    private fun trackApiError(
        code: String,
        description: String,
    ) {
        analytics.trackError(
            LoginUnregisteredAnalytics.SetUp.screenName,
            "api_error",
            params =
                mapOf(
                    "error_code" to code,
                    "error_description" to description,
                ),
        )
    }

    private fun handleError(error: LoginError) {
        // A permanently blocked account gets the blocked-account info dialog; every other
        // LoginError is tracked as an API error and shown as the application-not-working sheet.
        when (error) {
            is LoginError.AccountPermanentlyBlocked -> {
                analytics.trackEvent(LoginUnregisteredAnalytics.SetUp.screenName, "user_permanently_blocked")
                showInfoDialog(Strings.BLOCKED_ACCOUNT)
            }
            else -> {
                trackApiError(error.code, error.description)
                showApplicationNotWorkingError()
            }
        }
    }

    private fun showNikInfo() {
        // Uses the shared tag, so any open dialog is closed before the NIK help sheet opens.
        errorDialog?.dismiss()
        NikInfoBottomSheet().show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * If selectedTheme or its type is null, this falls back to ThemeIconType.DEFAULT's id;
     * otherwise it uses the mapped icon resource number as a string.
     */
    private fun getThemeDescription(): String =
        selectedTheme?.type?.let { ThemeIconMapper.getIconResource(it) }?.toString()
            ?: ThemeIconType.DEFAULT.iconId()
}
