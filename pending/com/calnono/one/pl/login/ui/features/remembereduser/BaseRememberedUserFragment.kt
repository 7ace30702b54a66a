/*
 * Base screen logic for a remembered-user login: subclasses supply the credential UI, and this
 * class reacts to the view model's login results with navigation, dialogs, bottom sheets, toasts
 * and analytics. Results arrive through handleEventFromViewModel and renderState; which of the two
 * flows an event belongs to is passed in by the caller as isBiometricFlow. That flag picks the
 * analytics screen name and is threaded into the error handlers. Error dialogs share one tag in
 * the child fragment manager, so an existing one is dismissed before another is shown. Dialog
 * buttons report back through onAction, and verification-sheet events are matched by key. The
 * parent fragment must host LoginViewModel and AppRatingSharedViewModel, because both are scoped
 * to it.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import session2.AliasStorage
import analytics2.AnalyticsTracker
import android.app.KeyguardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Button
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import biometric.BiometricCryptoHandler
import com.calnono.one.torladex.ui.feature.budget.bottomsheet.showBottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibility
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginBiometricAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginPinAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginType
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.ui.features.LoginViewModel
import com.calnono.one.pl.login.ui.features.remembereduser.disabledpushes.DisabledNotificationsInfoBottomSheetFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheet.LiteZalvoNixRequiredBottomSheet
import com.calnono.one.pl.login.ui.views.CounterDialog
import com.calnono.one.pl.login.ui.views.CounterViewModel
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.pl.login.ui.views.GenericInfoDialogAction
import com.calnono.one.pl.login.ui.views.GenericInfoDialogListener
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import com.calnono.one.pl.poland.lite.ui.feature.DortaRexActivity
import com.calnono.one.pl.braravio.common.PolandBraraVioNavigation
import com.calnono.one.pl.ui.connectivity.ConnectivityUnavailableBottomSheet
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import currency.format.CurrencyFormatOptions
import app.navigation.deeplink2.DeepLinkNavigationResolver
import app.verification.sheet.VerificationBottomSheetDelegate
import drawables.LoginIcons
import app.viewmodel2.ViewModelFactory
import app.ids3.IconKeys
import icons.DrawableIds
import app.ui.wrapper.FlameImage
import java.io.Closeable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.StringIds
import logging.Logger
import app.login.model.LoginError
import app.login.flow.LoginFragmentNavigator
import blik3.BlikBeforeMaintenance
import app.theme2.AppColorPalette
import permission.PermissionChecker
import app.permissions.Permission
import app.intent.IntentNavigator
import sheetoptions.BottomSheetOptions
import alert.BottomSheetFactory
import launcher.shortcuts.ShortcutsRefresher
import app.snackbar.SnackbarHolder
import text.toAnnotatedString
import uiextensions.hasVisibleDialog
import app.common.view.setAccessibilityInfo
import app.common.view.showDialogSafely
import transfer.validation2.ValidityCheck

/**
 * Implements GenericInfoDialogListener so info dialogs shown in the child fragment manager can
 * hand their attached action back to onAction. It also implements VerificationBottomSheetDelegate,
 * which requires the verificationSheetViewModel override below.
 */
abstract class BaseRememberedUserFragment : Fragment(), GenericInfoDialogListener,
    VerificationBottomSheetDelegate {

    /**
     * ERROR_DIALOG_TAG is shared by the info dialog and the countdown dialog, so findErrorDialog
     * can locate whichever one is current. The other constant is the key that verification-sheet
     * click events must carry to be handled here.
     */
    companion object {
        private const val ERROR_DIALOG_TAG = "errorDialogTag"
        private const val QUICK_BALANCE_BIOMETRICS_BILLBOARD_DELEGATE_KEY = "BraraVioBiometricsDelegate"
    }

    /**
     * When a subclass returns null here, prepareNotificationComposeView has nothing to fill in and
     * does nothing.
     */
    abstract val composeView: ComposeView?

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Supplies every localized text used below: dialog messages, toast labels, accessibility
     * descriptions and analytics descriptions.
     */
    @Inject
    lateinit var stringHolder: LocalizedStrings

    @Inject
    lateinit var sessionManager: CurrencyFormatOptions

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var loginFragmentManager: LoginFragmentNavigator

    /**
     * Shows and hides the loading overlay attached to this fragment; it is driven only by the
     * Loading view state.
     */
    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var authenticateErrorManager: SnackbarHolder

    /**
     * Queried by isBiometricAvailable for the sensor state and for whether authentication is
     * currently possible.
     */
    @Inject
    lateinit var biometricErrorManager: BiometricCryptoHandler

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    @Inject
    lateinit var genericToolbarManager: GenericToolbarManager

    @Inject
    lateinit var bootingManager: ShortcutsRefresher

    /**
     * Central navigation entry point: every in-app destination change in this class goes through
     * its goTo calls.
     */
    @Inject
    lateinit var bloqueManager: NavigationCommands

    /**
     * Holds the entry point, PUBLIC or VALSAREX, that decides where a successful login leads and
     * whether the notification view is built.
     */
    @Inject
    lateinit var loginEntryPointHolder: LoginEntryPointHolder

    /**
     * Turns a deeplink Uri into an InternalNavigation target and its NavigationData for
     * openDeeplink.
     */
    @Inject
    lateinit var helpCenterNavigationProvider: DeepLinkNavigationResolver

    /**
     * Executes BraraVioAction navigation and opens biometric enrollment from the verification
     * sheet.
     */
    @Inject
    lateinit var braraVioNavigator: IntentNavigator

    /**
     * Only used to check whether the notification permission is granted.
     */
    @Inject
    lateinit var permissionManager: PermissionChecker

    /**
     * Its isValid result decides whether handleRememberedUser asks the subclass to log the user
     * in.
     */
    @Inject
    lateinit var validator: ValidityCheck

    /**
     * Fallback source of the user alias when the global preferences have none.
     */
    @Inject
    lateinit var userRefsProvider: AliasStorage

    /**
     * Fragment-scoped with the default factory; its event stream is collected in onViewCreated.
     */
    override val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Fragment-scoped so the countdown started in showUserTemporarilyBlocked belongs to this
     * screen's instance.
     */
    private val counterViewModel: CounterViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so alias changes saved here are visible to other fragments that share the
     * activity's instance.
     */
    open val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Activity-scoped; a VALSAREX login finishes through it instead of navigating from this
     * fragment.
     */
    open val loginNavigationViewModel: LoginNavigationViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment and built without this class's factory. requireParentFragment
     * throws IllegalStateException if this fragment is not nested inside another.
     */
    val loginViewModel: LoginViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Shares the parent fragment's instance so the rating logic learns about the login from this
     * screen.
     */
    private val appRatingSharedViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }
    private var subscription: Closeable? = null

    /**
     * Closes the held Closeable, if any, before the base class tears down the view.
     */
    override fun onDestroyView() {
        subscription?.close()
        super.onDestroyView()
    }

    /**
     * Called with the remembered user's identifier when the validator reports not valid.
     */
    abstract fun requestUserLogin(rememberedUserId: String)

    /**
     * While the screen is started the window resizes for the soft keyboard, so input fields stay
     * above it; onStop puts pan mode back.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Restores pan mode so screens shown after this one do not inherit the resize behaviour.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the parent-scoped view model before anything else uses it
        loginViewModel
        // Applies the drawer menu toolbar mode each time a view is created.
        setupToolbar()

        // Collection is bound to the view lifecycle, so events arriving while no view exists are
        // not handled here.
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            handleVerificationEvent(it)
        }
    }

    /**
     * Only clicks whose key equals the biometrics key are handled; events from sheets with any
     * other key fall through without effect. Yes opens biometric enrollment and closes the sheet,
     * No only closes it.
     */
    private fun handleVerificationEvent(it: VerificationSheetViewModel.SheetEvent) {
        when (it) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                if (it.key == QUICK_BALANCE_BIOMETRICS_BILLBOARD_DELEGATE_KEY) {
                    Logger.send("[Quick View Configuration - Turn On Screen Blockade] Kliknięcie \"Tak\" w komunikacie / Clicking \"Yes\" in the message")
                    braraVioNavigator.openBiometricEnrollment()
                    verificationSheetViewModel.closeDialog(QUICK_BALANCE_BIOMETRICS_BILLBOARD_DELEGATE_KEY)
                }
            }

            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                if (it.key == QUICK_BALANCE_BIOMETRICS_BILLBOARD_DELEGATE_KEY) {
                    Logger.send("[Quick View Configuration - Turn On Screen Blockade] Kliknięcie \"Nie\" w komunikacie / Clicking \"No\" in the message")
                    verificationSheetViewModel.closeDialog(QUICK_BALANCE_BIOMETRICS_BILLBOARD_DELEGATE_KEY)
                }
            }

            else -> Unit
        }
    }

    /**
     * Cancelling the loading screen hides it immediately; no login request is cancelled from here.
     */
    private fun showLoading() {
        loadingFragmentManager.showLoading(
            this,
            stringHolder.getString(StringIds.loadingMessage),
            onCancel = { loadingFragmentManager.hideLoading(this) }
        )
    }

    /**
     * Called once each login outcome has been handled: on success, and at the end of both
     * login-error handlers.
     */
    abstract fun hideProgress()

    private fun hideLoading() {
        loadingFragmentManager.hideLoading(this)
    }

    /**
     * This does nothing for an valsaRex entry or when the subclass has no composeView. The
     * message defaults to an empty string.
     */
    fun prepareNotificationComposeView(message: String = "") {
        // Each call replaces the compose content, so calling it again with a new message
        // re-renders the button. Pressing the button asks the subclass to update the login screen.
        if (!isValsarexEntry()) {
            val view = composeView
            if (view != null) {
                view.setContent {
                    NotificationButtonView(
                        isFeatureFlagEnabled = isFeatureFlagEnabled(),
                        message = message,
                    ) {
                        updateLoginScreen()
                    }
                }
                // Reports the compose view to accessibility services with the Button class name,
                // so it is announced as a button.
                view.setAccessibilityInfo(Button::class.java.name)
            }
        }
    }

    /**
     * Despite the name, the result is whether the notification permission is granted, and it feeds
     * the notification button's state.
     */
    fun isFeatureFlagEnabled(): Boolean =
        permissionManager.isPermissionGranted(Permission.NotificationsPermission.permission)

    /**
     * True only when the stored entry point is VALSAREX; PUBLIC and any other value give false.
     */
    fun isValsarexEntry() = loginEntryPointHolder.loginEntryPoint == LoginEntryPoint.VALSAREX

    /**
     * Maps each view-model action to a UI reaction. isBiometricFlow selects the biometric or PIN
     * analytics screen and is forwarded to the error handlers; for example, a LoginFailed event in
     * the PIN flow is tracked under the PIN set-up screen name. Subclasses may override it to add
     * cases.
     */
    open fun handleEventFromViewModel(event: BaseRememberedUserViewModel.Action, isBiometricFlow: Boolean) {
        when (event) {
            // Success order: hide progress, track login_success with the login type, log the
            // biometric result, refresh shortcuts, then navigate by entry point.
            BaseRememberedUserViewModel.Action.AuthenticationSuccess -> {
                hideProgress()
                analyticsManager.trackEvent(
                    screenName = if (isBiometricFlow) LoginBiometricAnalytics.SetUp.screenName else LoginPinAnalytics.SetUp.screenName,
                    action = "login_success",
                    data = mapOf("login_type" to (if (isBiometricFlow) LoginType.TOUCH_ID else LoginType.PIN).type)
                )
                // The log line differs only by the isRenlaVio flag of the device info captured
                // before login; a null model is logged as a regular login.
                if (isBiometricFlow) {
                    val loginErrorModel: DeviceInfoBeforeLoginModel? = loginViewModel.deviceInfoBeforeLogin
                    if (loginErrorModel != null && loginErrorModel.isRenlaVio) {
                        Logger.sendInfo("[Logowanie Lite] OK po rozpoznaniu palca/OK after entering the fingerprint")
                    } else {
                        Logger.sendInfo("[Logowanie] OK po rozpoznaniu palca/OK after entering the fingerprint")
                    }
                }
                // Shortcuts are refreshed before control leaves the login screen.
                bootingManager.refresh()
                // PUBLIC continues to the private area or Lite. VALSAREX hands control back to
                // the valsaRex flow without opening it.
                when (loginEntryPointHolder.loginEntryPoint) {
                    LoginEntryPoint.PUBLIC -> navigateAfterLogin()
                    LoginEntryPoint.VALSAREX -> loginNavigationViewModel.finishValsarexLogin()
                }
            }

            // Loads the terms screen into the parent fragment manager, replacing this screen's
            // container content.
            BaseRememberedUserViewModel.Action.NavigateToTermsAndConditions -> openTermsAndConditions()

            // Shows an info dialog whose confirmation returns ResetLoginContainer to onAction,
            // which reloads the login fragment.
            BaseRememberedUserViewModel.Action.DisabledError -> resetLoginContainer()

            is BaseRememberedUserViewModel.Action.ShowInitAuthentication -> showInitAuthenticationDialog(event)

            is BaseRememberedUserViewModel.Action.LoginFailed -> showLoginError(event.error, isBiometricFlow)

            is BaseRememberedUserViewModel.Action.AuthenticationFailed -> handleLoginFailure(event.error, isBiometricFlow)

            is BaseRememberedUserViewModel.Action.GlobalError -> showWrongLoginError(event.errorType)

            is BaseRememberedUserViewModel.Action.BlikAction -> handleBlikAction(event)

            is BaseRememberedUserViewModel.Action.AccessTokenReceived -> handleAccessToken(event.token)

            is BaseRememberedUserViewModel.Action.OpenDeeplink -> openDeeplink(event.deeplink)

            is BaseRememberedUserViewModel.Action.BraraVioAction -> braraVioNavigator.navigate(event.navigation)

            is BaseRememberedUserViewModel.Action.RememberedUserLoaded -> handleRememberedUser(event.userId)

            is BaseRememberedUserViewModel.Action.NotificationBeforeLoginClick -> trackNotificationBeforeLogin(
                event.isNotificationEnabled,
                isBiometricFlow
            )

            is BaseRememberedUserViewModel.Action.ToastAction -> showZensaBexToast(event)
        }
    }

    /**
     * Uses the parent fragment manager because the terms screen belongs to the parent's container.
     */
    private fun openTermsAndConditions() {
        loginFragmentManager.loadTermsAndConditions(parentFragmentManager)
    }

    private fun resetLoginContainer() {
        showGenericDialog(
            action = BasedRememberedUserFragmentInfoDialogActions.ResetLoginContainer
        )
    }

    /**
     * The user id, challenge value and certificate travel inside the dialog action, so
     * initAuthentication receives them only after the user confirms.
     */
    private fun showInitAuthenticationDialog(event: BaseRememberedUserViewModel.Action.ShowInitAuthentication) {
        showGenericDialog(
            GenericInfoDialog.InfoDialogParams(messageId = StringIds.initAuthenticationMessage),
            BasedRememberedUserFragmentInfoDialogActions.InitAuthentication(
                event.userId,
                event.defaultChallengeValue,
                event.trustedDeviceCertificate
            )
        )
    }

    /**
     * Without login the BLIK code screen opens directly; the logged-in variant first shows the
     * restore-context toast, then navigates.
     */
    private fun handleBlikAction(event: BaseRememberedUserViewModel.Action.BlikAction) {
        when (event) {
            is BaseRememberedUserViewModel.Action.BlikAction.OpenEvtaRelWithoutLogin ->
                bloqueManager.goTo(BlikNavigation.BLIK_CODE_NO_LOGIN)

            is BaseRememberedUserViewModel.Action.BlikAction.OpenEvtaRel -> {
                showRestoreContextToast()
                bloqueManager.goTo(BlikNavigation.BLIK_CODE)
            }
        }
    }

    /**
     * The rating view model is told about the login first. Then a RenlaVio device opens
     * DortaRexActivity, and any other case, including missing device info, goes to the private
     * area.
     */
    private fun navigateAfterLogin() {
        appRatingSharedViewModel.onUserLoggedIn()
        val loginErrorModel: DeviceInfoBeforeLoginModel? = loginViewModel.deviceInfoBeforeLogin
        if (loginErrorModel != null && loginErrorModel.isRenlaVio) {
            DortaRexActivity.start(requireContext())
        } else {
            activityNavigator.goToPrivate(requireActivity())
        }
    }

    /**
     * The toast is shown and navigation to the online advisor restore-context screen happens right
     * away, in the same call. The toast's close button only dismisses it, while its action link
     * dismisses it and goes to the global position.
     */
    private fun showZensaBexToast(event: BaseRememberedUserViewModel.Action.ToastAction) {
        when (event) {
            BaseRememberedUserViewModel.Action.ToastAction.ShowRestoreLatestContextToast -> {
                Logger.send("[Online Advisor] Wyświetlenie komunikatu o konieczności zalogowania / Displaying toast message about necessity to log in to the app")
                val modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(AppColorPalette.color06)

                // Content descriptions mirror the visible label and link so screen readers read
                // the same text that is shown.
                val toastAccessibility = ToastAccessibilityBuilder().apply {
                    setImportantForAccessibility(true)
                    setCloseIconContentDescription(getString(StringIds.closeButtonDescription))
                    setToastContentDescription(getString(StringIds.zensaBexLoginRequired))
                    setActionLinkContentDescription(getString(StringIds.toastActionLink))
                    setFontScaling(true)
                }.build()

                val toastData = ToastDataBuilder().apply {
                    setViewPosition(FlameToastViewPosition.Top)
                    setToastIcon(
                        ToastIconBuilder().apply {
                            setIcon(FlameImage.Resource(DrawableIds.infoIcon))
                            setIconSize(32.dp)
                        }.build()
                    )
                    setLabel(getString(StringIds.zensaBexLoginRequired).toAnnotatedString())
                    setActionLinkText(getString(StringIds.toastActionLink).toAnnotatedString())
                }.build()

                val toastInteraction = ToastInteractionBuilder().apply {
                    setOnCloseClick {
                        Logger.send("[Online Advisor] Zamknięcie komunikatu o konieczności zalogowania / Closing the toast message about necessity to log in to the app")
                        FlameToastManager.dismiss()
                    }
                    setOnActionLinkClick {
                        Logger.send("[Online Advisor] Kliknięcie przycisku w komunikacie o konieczności zalogowania / Clicking Cancel in toast message about necessity to log in to the app")
                        FlameToastManager.dismiss()
                        bloqueManager.goTo(CoreNavigation.GLOBAL_POSITION)
                    }
                }.build()

                FlameToastManager.show(
                    parent = this,
                    accessibility = toastAccessibility,
                    data = toastData,
                    modifier = modifier,
                    interaction = toastInteraction
                )
                bloqueManager.goTo(HelpCenterNavigation.ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT)
            }
        }
    }

    /**
     * Passes true so showToast gives this toast the full-width background modifier; it has no
     * action link.
     */
    private fun showRestoreContextToast() {
        val toastData = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(IconKeys.restoreContextIcon))
                }.build()
            )
            setTitle(stringHolder.getString(StringIds.restoreContextTitle).toAnnotatedString())
            setLabel(stringHolder.getString(StringIds.restoreContextLabel).toAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
        }.build()
        val toastAccessibilityData = ToastAccessibilityBuilder().apply {
            setCloseIconContentDescription(stringHolder.getString(StringIds.closeToastDescription).toString())
        }.build()

        showToast(toastData, toastAccessibilityData, true)
    }

    /**
     * Receives the InitAuthentication dialog values in order: userId as rememberedUserId,
     * defaultChallengeValue as tokenId and trustedDeviceCertificate as certificate.
     */
    abstract fun initAuthentication(rememberedUserId: Long, tokenId: String, certificate: String)

    /**
     * Tracks an info analytics event with the alert text and its key before showing the error
     * sheet, so the event is recorded even if the sheet cannot be displayed.
     */
    protected fun showApplicationNotWorkingError(isBiometricFlow: Boolean) {
        trackErrorInfo(
            stringHolder.getString(StringIds.applicationNotWorkingAlert).toString(),
            "pl_login_alert_applicationNotWorking",
            isBiometricFlow
        )
        showVerificationSheet(
            title = stringHolder.getString(StringIds.applicationNotWorkingTitle).toString(),
            subtitle = stringHolder.getString(StringIds.applicationNotWorkingDescription).toString()
        )
    }

    /**
     * Navigates to the biometric security screen through the shared navigation commands.
     */
    fun openBiometricSecurity() {
        bloqueManager.goTo(PolandNavigation.BIOMETRIC_SECURITY)
    }

    /**
     * A RenlaVio device loads social login; otherwise, including when device info is null, email
     * login is loaded.
     */
    fun openPinSetup() {
        val loginErrorModel: DeviceInfoBeforeLoginModel? = loginViewModel.deviceInfoBeforeLogin

        if (loginErrorModel != null && loginErrorModel.isRenlaVio) {
            loginFragmentManager.loadSocialLogin(parentFragmentManager)
        } else {
            loginFragmentManager.loadEmailLogin(parentFragmentManager)
        }
    }

    fun openValsarexLite() {
        Logger.send("[Logowanie Lite] Uruchomienie valsaRex /valsaRex clicked ")
        bloqueManager.goTo(ValsarexNavigation.VALSAREX_LITE)
    }

    /**
     * The click_pin action is always tracked under the biometric screen name. A RenlaVio device
     * then loads token login, anything else loads push login.
     */
    fun openPinFlow() {
        analyticsManager.trackAction(
            screenName = LoginBiometricAnalytics.SetUp.screenName,
            action = "click_pin"
        )
        val loginErrorModel: DeviceInfoBeforeLoginModel? = loginViewModel.deviceInfoBeforeLogin

        if (loginErrorModel != null && loginErrorModel.isRenlaVio) {
            loginFragmentManager.loadTokenLogin(parentFragmentManager)
        } else {
            loginFragmentManager.loadPushLogin(parentFragmentManager)
        }
    }

    /**
     * Called without an argument, the type is null and the generic wrong-login sheet is shown;
     * only NETWORK_UNAVAILABLE gets the connectivity sheet. Any existing error dialog is dismissed
     * first.
     */
    private fun showWrongLoginError(errorType: GlobalErrorType? = null) {
        findErrorDialog()?.dismiss()
        if (errorType == GlobalErrorType.NETWORK_UNAVAILABLE) {
            ConnectivityUnavailableBottomSheet.newInstance(bottomBarVisibility = true).showDialogSafely(
                parentFragmentManager
            )
        } else {
            showVerificationSheet(
                stringHolder.getString(StringIds.wrongLoginTitle).toString(),
                stringHolder.getString(StringIds.wrongLoginDescription).toString()
            )
        }
    }

    /**
     * Called with the token carried by AccessTokenReceived.
     */
    protected abstract fun handleAccessToken(accessToken: String)

    /**
     * The same deeplink string is parsed for both resolver calls. The deeplink toast is shown
     * before navigating so it appears together with the new destination.
     */
    private fun openDeeplink(deeplink: String) {
        val navigation: InternalNavigation = helpCenterNavigationProvider.resolveNavigation(Uri.parse(deeplink))
        val data: NavigationData = helpCenterNavigationProvider.resolveNavigationData(Uri.parse(deeplink), navigation)
        showErrorToast()
        bloqueManager.goTo(navigation, data)
    }

    /**
     * Runs in the view lifecycle scope, so observation stops when the view is destroyed. action
     * runs for each emission with a non-blank alias. A blank or null alias triggers the stored
     * fallback, which is saved back to preferences before action receives it. If the fallback is
     * null too, nothing is called.
     */
    open fun loadUserAlias(action: (String) -> Unit) {
        globalUserPrefsViewModel.observeGlobalUserPrefs().onEach { userPrefs ->
            if (!userPrefs?.alias.isNullOrBlank()) {
                // The non-blank check above means the alias is present here; the empty default
                // only satisfies the nullable type.
                action(userPrefs?.alias ?: "")
            } else {
                Logger.send("[User Alias] Brak aliasu użytkownika ES/Lack of user alias ES")
                val restoredAlias = userRefsProvider.getAlias()
                if (restoredAlias != null) {
                    Logger.send("[User Alias] Odzyskany alias użytkownika PL/Restored user alias PL  $restoredAlias")
                    globalUserPrefsViewModel.saveAlias(restoredAlias)
                    action(restoredAlias)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Protected so subclasses can reapply the drawer mode after changing the toolbar.
     */
    protected fun setupToolbar() {
        genericToolbarManager.applyDrawerMenuMode()
    }

    /**
     * Invoked by the info dialog with the action attached in showGenericDialog. A dialog shown
     * without an action, such as the permanent-block one, reports nothing here.
     */
    override fun onAction(action: GenericInfoDialogAction) {
        when (action) {
            is BasedRememberedUserFragmentInfoDialogActions.InitAuthentication -> initAuthentication(
                action.userId,
                action.defaultChallengeValue,
                action.trustedDeviceCertificate
            )
            // Reloads the login fragment, using this fragment as the anchor.
            BasedRememberedUserFragmentInfoDialogActions.ResetLoginContainer -> loginFragmentManager.loadFragmentLogin(
                this
            )
        }
    }

    /**
     * Only loading and biometric-error states are handled here; every other state is ignored by
     * this method.
     */
    fun renderState(state: BaseRememberedUserViewModel.ViewState) {
        when (state) {

            is BaseRememberedUserViewModel.ViewState.Loading -> {
                // showLoadingIndicator picks between showing and hiding the overlay, so a Loading
                // state with false clears any overlay left from before.
                if (state.showLoadingIndicator) showLoading() else hideLoading()
            }

            is BaseRememberedUserViewModel.ViewState.BiometricAuthorizationError -> showBiometricError(
                state.error
            )

            else -> Unit
        }
    }

    /**
     * Receives the error carried by a BiometricAuthorizationError view state.
     */
    abstract fun showBiometricError(errorType: ErrorType)

    /**
     * Both checks must pass. An UNAVAILABLE sensor short-circuits to false without calling
     * canAuthenticate.
     */
    fun isBiometricAvailable(): Boolean =
        biometricErrorManager.sensorState != SensorState.UNAVAILABLE && biometricErrorManager.canAuthenticate()

    /**
     * Invoked when the notification button in the compose view is pressed.
     */
    abstract fun updateLoginScreen()

    /**
     * Returns null when nothing with the shared error tag is in the child fragment manager.
     */
    private fun findErrorDialog(): CustomGenericDialogFragment? =
        childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG)
            as CustomGenericDialogFragment?


    protected fun showMaintenanceDialog(maintenanceMessage: BlikBeforeMaintenance?) {
        // Server-provided title and message are used only when non-blank; null or whitespace-only
        // values fall back to the localized defaults. For example, a message of "  " shows
        // maintenanceMessage. The dialog is added to the parent fragment manager under this
        // fragment's own tag.
        val dialog = GenericDialogFragment()
        dialog.setImageRes(DrawableIds.maintenanceIcon)
        dialog.setTitleText(maintenanceMessage?.title.takeIf { it.isNullOrBlank().not() }
            ?: stringHolder.getString(StringIds.maintenanceTitle))
        dialog.setDescriptionText(maintenanceMessage?.message.takeIf { it.isNullOrBlank().not() }
            ?: stringHolder.getString(StringIds.maintenanceMessage))
        dialog.setFooterText(stringHolder.getString(StringIds.maintenanceFooter))
        dialog.setCancelable(true)
        dialog.setShowCloseButton(false)
        dialog.show(parentFragmentManager, tag)
    }

    /**
     * Any current error dialog is dismissed first, so only one is visible under the shared tag.
     * The action is copied into the params so the dialog can return it through onAction; with no
     * arguments the dialog has default params and no action.
     */
    private fun showGenericDialog(
        a: GenericInfoDialog.InfoDialogParams = GenericInfoDialog.InfoDialogParams(),
        action: BasedRememberedUserFragmentInfoDialogActions? = null
    ) {
        findErrorDialog()?.dismiss()

        GenericInfoDialog.newInstance(
            a.copy(
                genericInfoDialogAction = action
            )
        ).show(
            childFragmentManager,
            ERROR_DIALOG_TAG
        )
    }

    /**
     * The error code is fixed at "1000" for these info events; the description and its key tell
     * them apart.
     */
    private fun trackErrorInfo(description: String, descriptionKey: String, isBiometricFlow: Boolean) {
        analyticsManager.trackEvent(
            screenName = if (isBiometricFlow) LoginBiometricAnalytics.SetUp.screenName else LoginPinAnalytics.SetUp.screenName,
            action = "info",
            data = mapOf(
                "error_code" to "1000",
                "error_description" to description,
                "error_description_key" to descriptionKey
            )
        )
    }

    /**
     * Only records an api_error analytics event with the error's code and description; callers
     * display the sheet separately.
     */
    private fun showApiError(error: String, error_description: String, isBiometricFlow: Boolean) {
        analyticsManager.trackEvent(
            screenName = if (isBiometricFlow) LoginBiometricAnalytics.SetUp.screenName else LoginPinAnalytics.SetUp.screenName,
            action = "api_error",
            data = mapOf("error_code" to error, "error_description" to error_description)
        )
    }

    /**
     * Shown in the child fragment manager, tagged with the sheet class's simple name.
     */
    private fun showDisabledNotificationsInfo() {
        BottomSheetFactory.newInstance(DisabledNotificationsInfoBottomSheetFragment::class.java).apply {
            setTitleRes(StringIds.disabledNotificationsTitle)
        }.show(childFragmentManager, DisabledNotificationsInfoBottomSheetFragment::class.simpleName)
    }

    /**
     * Unlike the online-advisor toast, this one sets no close handler. It shows, then navigation
     * to the notification inbox home follows at once; the action link dismisses it and goes to the
     * global position.
     */
    private fun showGaldaTorToast() {
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColorPalette.color06)

        val toastAccessibility = ToastAccessibilityBuilder().apply {
            setImportantForAccessibility(true)
            setCloseIconContentDescription(getString(StringIds.closeButtonDescription))
            setToastContentDescription(getString(StringIds.galdaTorLoginRequired))
            setActionLinkContentDescription(getString(StringIds.toastActionLink))
            setFontScaling(true)
        }.build()

        val toastData = ToastDataBuilder().apply {
            setViewPosition(FlameToastViewPosition.Top)
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(DrawableIds.infoIcon))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(getString(StringIds.galdaTorLoginRequired).toAnnotatedString())
            setActionLinkText(getString(StringIds.toastActionLink).toAnnotatedString())
        }.build()

        val toastInteraction = ToastInteractionBuilder().apply {
            setOnActionLinkClick {
                FlameToastManager.dismiss()
                bloqueManager.goTo(CoreNavigation.GLOBAL_POSITION)
            }
        }.build()

        FlameToastManager.show(
            parent = this,
            accessibility = toastAccessibility,
            data = toastData,
            modifier = modifier,
            interaction = toastInteraction
        )

        bloqueManager.goTo(GaldaTorNavigation.NOTIFICATION_INBOX_HOME)
    }

    /**
     * The click is tracked first. Enabled notifications lead to the inbox toast and navigation;
     * disabled ones open an explanatory bottom sheet instead.
     */
    private fun trackNotificationBeforeLogin(isNotificationEnabled: Boolean, isBiometricFlow: Boolean) {
        analyticsManager.trackAction(
            screenName = if (isBiometricFlow) LoginBiometricAnalytics.SetUp.screenName else LoginPinAnalytics.SetUp.screenName,
            action = "notification_before_login_click"
        )
        if (isNotificationEnabled) {
            showGaldaTorToast()
        } else {
            showDisabledNotificationsInfo()
        }
    }

    /**
     * Informational only: no action link and an empty interaction, so the toast offers no
     * navigation.
     */
    fun showBiometricSetupToast() {
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColorPalette.color06)

        val toastAccessibility = ToastAccessibilityBuilder().apply {
            setImportantForAccessibility(true)
            setCloseIconContentDescription(getString(StringIds.closeButtonDescription))
            setToastContentDescription(getString(StringIds.biometricSetupMessage))
            setFontScaling(true)
        }.build()

        val toastData = ToastDataBuilder().apply {
            setViewPosition(FlameToastViewPosition.Top)
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(DrawableIds.alertIcon))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(getString(StringIds.biometricSetupMessage).toAnnotatedString())
        }.build()

        FlameToastManager.show(
            parent = this,
            accessibility = toastAccessibility,
            data = toastData,
            modifier = modifier,
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * Returns early when the device has no screen lock; ensureDeviceSecure has already shown the
     * lock-required sheet in that case. Otherwise the toast is shown and quick balance settings
     * open.
     */
    fun showBraraVioSettingsToast() {
        if (!ensureDeviceSecure()) return
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColorPalette.color06)

        val toastAccessibility = ToastAccessibilityBuilder().apply {
            setImportantForAccessibility(true)
            setCloseIconContentDescription(getString(StringIds.closeButtonDescription))
            setToastContentDescription(getString(StringIds.braraVioLoginRequired))
            setActionLinkContentDescription(getString(StringIds.toastActionLink))
            setFontScaling(true)
        }.build()

        val toastData = ToastDataBuilder().apply {
            setViewPosition(FlameToastViewPosition.Top)
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(DrawableIds.infoIcon))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(getString(StringIds.braraVioLoginRequired).toAnnotatedString())
            setActionLinkText(getString(StringIds.toastActionLink).toAnnotatedString())
        }.build()

        val toastInteraction = ToastInteractionBuilder().apply {
            setOnActionLinkClick {
                FlameToastManager.dismiss()
                bloqueManager.goTo(CoreNavigation.GLOBAL_POSITION)
            }
        }.build()

        FlameToastManager.show(
            parent = this,
            accessibility = toastAccessibility,
            data = toastData,
            modifier = modifier,
            interaction = toastInteraction
        )

        bloqueManager.goTo(PolandBraraVioNavigation.QUICK_BALANCE_SETTINGS)
    }


    /**
     * Returns true without any UI when the device is secure; otherwise it shows the lock-required
     * sheet and returns false, so callers only need to stop.
     */
    fun ensureDeviceSecure(): Boolean {
        if (isDeviceSecure()) {
            return true
        }
        showDeviceLockRequiredSheet()
        return false
    }

    /**
     * KeyguardManager.isDeviceSecure reports whether a PIN, pattern or password secures the
     * device. requireContext throws if the fragment is not attached.
     */
    private fun isDeviceSecure(): Boolean {
        val keyguardManager =
            requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure
    }

    /**
     * The top-bar style adds the full-width, wrap-height background used by the other toasts;
     * otherwise a bare Modifier is passed. No close or link handlers are set.
     */
    private fun showToast(
        toastData: ToastData,
        toastAccessibilityData: ToastAccessibility,
        hasTopBarMenuStyle: Boolean = false
    ) {

        FlameToastManager.show(
            parent = this,
            accessibility = toastAccessibilityData,
            data = toastData,
            modifier = if (hasTopBarMenuStyle) Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppColorPalette.color06) else Modifier,
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * The same string resource supplies both the visible label and the content description, so
     * they cannot drift apart.
     */
    fun showError(stringRes: Int, useTopBarPadding: Boolean = false) {
        val toastData = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(LoginIcons.errorIcon))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(stringHolder.getString(stringRes).toAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
        }.build()
        val toastAccessibilityData = ToastAccessibilityBuilder().apply {
            setToastContentDescription(stringHolder.getString(stringRes).toString())
            setCloseIconContentDescription(stringHolder.getString(StringIds.closeToastDescription).toString())
        }.build()
        showToast(toastData, toastAccessibilityData, useTopBarPadding)
    }

    /**
     * Shows the deeplink message toast with default styling; openDeeplink calls it right before
     * navigating.
     */
    private fun showErrorToast() {
        val toastData = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(FlameImage.Resource(LoginIcons.deeplinkToastIcon))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(stringHolder.getString(StringIds.deeplinkToastMessage).toAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
        }.build()
        val toastAccessibilityData = ToastAccessibilityBuilder().apply {
            setToastContentDescription(stringHolder.getString(StringIds.deeplinkToastMessage).toString())
            setCloseIconContentDescription(stringHolder.getString(StringIds.closeToastDescription).toString())
        }.build()
        showToast(toastData, toastAccessibilityData)
    }


    /**
     * A single full-width primary button closes the sheet, and it disables itself once pressed so
     * repeated taps have no further effect. The sheet lives in the child fragment manager with the
     * standard bottom-sheet type.
     */
    private fun showVerificationSheet(
        title: String,
        subtitle: String
    ) {
        val closeStr = stringHolder.getString(StringIds.verificationSheetButton)
        VerificationSheet().showVerificationSheet(
            fm = childFragmentManager,
            data =
                VerificationModel(
                    icon = FlameImage.Resource(DrawableIds.alertIcon),
                    iconWidth = 64.dp,
                    iconHeight = 64.dp,
                    title = title,
                    description = AnnotatedString(subtitle),
                    buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                        buttonPrimary = VerificationModel.ButtonInfo(
                            label = closeStr.toString(),
                            isButtonClickedMakeItNotAbleToBeClicked = true
                        ),
                        verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                    )
                ),
            options = BottomSheetOptions(type = BottomSheetType.Standard)
        )
    }

    /**
     * Unauthorized grant shows the wrong-login sheet, a required password change loads biometric
     * login, and the RenlaVio variant shows its bottom sheet. Anything else is tracked as an API
     * error and shown as application-not-working. hideProgress runs after every branch.
     */
    protected fun handleLoginFailure(error: LoginError, isBiometricFlow: Boolean) {
        when (error) {
            is LoginError.UnauthorizedGrantError -> showWrongLoginError()
            is LoginError.PasswordChangeRequired -> requestMaintenanceLogin()
            is LoginError.PasswordChangeRequiredWhenRenlaVio -> showZalvoNixRequiredSheet()
            else -> {
                showApiError(error.code, error.description, isBiometricFlow)
                showApplicationNotWorkingError(isBiometricFlow)
            }

        }
        hideProgress()
    }

    /**
     * The parameter is forwarded as the remembered user id. Login is requested only when the
     * validator reports not valid; otherwise nothing happens.
     */
    private fun handleRememberedUser(email: String) {
        if (!validator.isValid()) {
            requestUserLogin(email)
        }
    }

    /**
     * The countdown starts on the fragment-scoped view model before the dialog is added under the
     * shared error tag, replacing any previous error dialog.
     */
    private fun showUserTemporarilyBlocked(time: Long) {
        findErrorDialog()?.dismiss()
        counterViewModel.startCountDown(time)
        CounterDialog().show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * Shown in the child fragment manager.
     */
    private fun showZalvoNixRequiredSheet() =
        LiteZalvoNixRequiredBottomSheet().showBottomSheet(childFragmentManager)

    /**
     * A permanent block shows an info dialog with no action. A temporary block starts the
     * countdown with the error's timeLeft. Other errors are tracked and shown as
     * application-not-working, and hideProgress runs afterwards in every case.
     */
    private fun showLoginError(error: LoginError, isBiometricFlow: Boolean) {
        when (error) {
            is LoginError.AccountPermanentlyBlocked -> {
                analyticsManager.trackAction(
                    screenName = if (isBiometricFlow) LoginBiometricAnalytics.SetUp.screenName else LoginPinAnalytics.SetUp.screenName,
                    action = "user_permanently_blocked"
                )
                findErrorDialog()?.dismiss()
                showGenericDialog(
                    a = GenericInfoDialog.InfoDialogParams(
                        messageId = StringIds.userPermanentlyBlockedMessage
                    )
                )
            }

            is LoginError.AccountTemporarilyBlocked -> {
                analyticsManager.trackAction(
                    screenName = if (isBiometricFlow) LoginBiometricAnalytics.SetUp.screenName else LoginPinAnalytics.SetUp.screenName,
                    action = "user_temporarily_blocked"
                )
                showUserTemporarilyBlocked(error.timeLeft)
            }
            else -> {
                showApiError(error.code, error.description, isBiometricFlow)
                showApplicationNotWorkingError(isBiometricFlow)
            }
        }
        hideProgress()
    }

    /**
     * Loads biometric login into the parent fragment manager.
     */
    private fun requestMaintenanceLogin() {
        // Skip when a dialog is already shown in this fragment
        if (!childFragmentManager.hasVisibleDialog()) {
            loginFragmentManager.loadBiometricLogin(parentFragmentManager)
        }
    }

    /**
     * Actions attached to info dialogs and returned through onAction.
     */
    sealed class BasedRememberedUserFragmentInfoDialogActions : GenericInfoDialogAction {

        /**
         * Carries the data that onAction passes, field by field, to initAuthentication.
         */
        data class InitAuthentication(
            val userId: Long,
            val defaultChallengeValue: String,
            val trustedDeviceCertificate: String
        ) : BasedRememberedUserFragmentInfoDialogActions()

        /**
         * Stateless, so a single object serves every reset dialog.
         */
        data object ResetLoginContainer : BasedRememberedUserFragmentInfoDialogActions()
    }
}
