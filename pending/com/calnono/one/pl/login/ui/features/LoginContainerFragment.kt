/*
 * Hosts the login flow in a container that opens login, onboarding and error screens on its child
 * fragment manager, driven by events from the activity-scoped LoginContainerViewModel. Root
 * detection from DeviceRootedViewModel and connectivity results from a shared connectivity view
 * model are both passed back into LoginContainerViewModel, which decides what comes next. Cookie
 * consent runs as a loop: cookiePolicyState triggers a consent check, AskForConsent opens the
 * sheet, and the sheet's close event is reported back to the container. The verification sheet,
 * the last-attempt dialog and SimpleCallback confirmations all lead to startLogin, and each
 * onStart re-runs the checks and schedules a periodic background sync.
 */
package com.calnono.one.pl.login.ui.features

import app.logging3.DynatraceLogger
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.core.animation.doOnEnd
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import biometric.BiometricCryptoHandler
import alert.BottomSheetFactory
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetStyle
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.pl.cookiespolicy.ui.feature.beforelogin.PolandCookiesPolicyDocumentDialog
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CheckIfShowCookiePolicyViewModel
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiePolicyBottomSheetSharedViewModel
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiesPolicyBottomSheet
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.showSheet
import com.calnono.one.pl.domain.security.model.BlacklistedAppModel
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.ui.R
import com.calnono.one.pl.login.ui.databinding.FragmentLoginPlContainerBinding
import com.calnono.one.pl.login.ui.features.blacklist.BlackListErrorDialog
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedAppUpdateBottomSheetFragment
import com.calnono.one.pl.login.ui.features.dynatrace.DynatraceSyncWorker
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPoint
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.pl.login.ui.features.root.DeviceRootedBottomSheetFragment
import com.calnono.one.pl.login.ui.features.root.DeviceRootedViewModel
import com.calnono.one.pl.login.ui.views.CounterDialog
import com.calnono.one.pl.login.ui.views.CounterViewModel
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.pl.login.ui.views.GenericInfoDialogAction
import com.calnono.one.pl.login.ui.views.GenericInfoDialogListener
import com.calnono.one.pl.login.ui.views.SimpleCallback
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.ui.connectivity.CheckConnectivitySharedViewModel
import com.calnono.one.pl.ui.connectivity.ConnectivityUnavailableBottomSheet
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.collectInLifeCycle
import com.calnono.one.presentation.manager.background.BackgroundThemeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import app.ui.lifecycle.ContainerPressedHandler
import app.ui.lifecycle.ContainerPressedHandlerHost
import component.ComponentProvider
import app.common.view.getColorCompat
import app.common.view.showDialogSafely
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.launch
import log.AppLogger
import login.di.LoginInjector
import app.login.flow.LoginFragmentNavigator
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings as StringLoader
import text.plainToAnnotatedString
import text.toAnnotatedString
import theme.AppColors
import app.viewmodel.LambdaViewModelFactory
import app.viewmodel2.ViewModelFactory
import app.util.android.SecureWindowManager
import app.util.android.StatusBarStyler
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Acts as ContainerPressedHandlerHost, SimpleCallback and GenericInfoDialogListener; the callbacks
 * it receives through the last two lead to retryLogin.
 */
@Suppress("LargeClass")
class LoginContainerFragment :
    Fragment(R.layout.fragment_login_pl_container),
    ContainerPressedHandlerHost,
    SimpleCallback,
    GenericInfoDialogListener {

    /**
     * Replaced with a fresh sheet on every AppVersionDeprecated event.
     */
    private var deprecatedAppUpdateSheet:
            OneBottomSheetFragment<DeprecatedAppUpdateBottomSheetFragment>? =
        null

    /**
     * Kept so that a new Rooted state or a lite login can dismiss the sheet already on screen
     * before going on.
     */
    private var deviceRootedSheet:
            OneBottomSheetFragment<DeviceRootedBottomSheetFragment>? = null

    /**
     * Fragment-scoped. Its rootEvents are collected from onAttach, so viewModelFactory must
     * already be injected the first time this is read.
     */
    private val deviceRootedViewModel: DeviceRootedViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity
     * that request it.
     */
    private val viewModel: LoginContainerViewModel by activityViewModels { viewModelFactory }
    /**
     * Built with a lambda factory over dialogFactory and this fragment, not the injected
     * viewModelFactory.
     */
    private val loginViewModel: LoginViewModel by viewModels {
        LambdaViewModelFactory(dialogFactory, this)
    }
    /**
     * Activity-scoped like viewModel, so connectivity checks started here and elsewhere in the
     * activity share one instance and its events.
     */
    private val connectivityViewModel: CheckConnectivitySharedViewModel by activityViewModels {
        viewModelFactory
    }
    private val userPrefsViewModel: GlobalUserPrefsViewModel by viewModels { viewModelFactory }
    private val counterViewModel: CounterViewModel by viewModels { viewModelFactory }
    private val checkIfShowCookiePolicyViewModel: CheckIfShowCookiePolicyViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Activity-scoped. Its events carry the cookies sheet's close and document-navigation actions
     * back to this fragment.
     */
    private val cookiePolicySharedViewModel: CookiePolicyBottomSheetSharedViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Uses the default factory, unlike the other view models. Its events turn the verification
     * sheet's primary click into a retry.
     */
    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Weak so this fragment does not keep a dismissed sheet alive. A null get() also means there
     * is no sheet to dismiss.
     */
    private var cookiesPolicyBottomSheet: WeakReference<CookiesPolicyBottomSheet> =
        WeakReference(null)

    /**
     * A null referent means no no-connectivity sheet is considered showing, so
     * ShowNoConnectivityInfo may create a new one.
     */
    private var connectivityUnavailableBottomSheet: WeakReference<ConnectivityUnavailableBottomSheet> =
        WeakReference(null)

    /**
     * Lazy because requireContext() throws before the fragment is attached. It is first used from
     * onStart.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(requireContext())
    }

    @Inject
    lateinit var bottomSheetManager: LoginFragmentNavigator

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    override lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var authManager: BiometricCryptoHandler

    @Inject
    lateinit var backgroundThemeManager: BackgroundThemeManager

    @Inject
    lateinit var sessionTracker: SecureWindowManager

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: StringLoader

    @Inject
    lateinit var dialogFactory: NavigationRouter

    @Inject
    lateinit var entryPointProvider: LoginEntryPointHolder

    @Inject
    lateinit var analyticsLogger: DynatraceLogger

    private val binding: FragmentLoginPlContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentLoginPlContainerBinding::class.java,
    )

    /**
     * Evaluated on every read, so connectivity results and retries pass the biometric availability
     * as it is at that moment.
     */
    private val isBiometricsAvailable: Boolean
        get() = authManager.canAuthenticate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector on the application context. If that context is not a
        // ComponentProvider, or its component is not a LoginInjector, the value maps to null and
        // the IllegalStateException is thrown.
        val injector =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.component as? LoginInjector }
                .firstOrNull { it != null }
                ?: throw IllegalStateException(
                    "Unable to find bindings for ${LoginInjector::class.java.simpleName} in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need " +
                        "`scopedBindings<${LoginInjector::class.java.simpleName}>()`.",
                )
        // Injection has to come before the next statement, because reading deviceRootedViewModel
        // runs its factory lambda, and that lambda dereferences the lateinit viewModelFactory.
        injector.inject(this)

        // Root results are forwarded into the container view model, whose rootState is handled in
        // handleLoginState.
        deviceRootedViewModel.rootEvents.collectInLifeCycle(this) {
            viewModel.onRootStateChanged(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setBackground()
        // Reading the property makes the lazy viewModels delegate create LoginViewModel now,
        // before any login event needs it.
        loginViewModel
        logUserPgType()
        // Each event is first offered to setNavigationEvent, which receives null when the event is
        // not an InternalNavigationEvent, and only then is it dispatched.
        viewModel.events.collectInLifeCycle(this) {
            viewModel.setNavigationEvent(it as? LoginContainerViewModel.InternalNavigationEvent)
            handleLoginEvent(it)
        }

        viewModel.logoState.collectInLifeCycle(this) {
            toggleLogoImage(it.showLogo)
        }

        viewModel.rootState.collectInLifeCycle(this) {
            handleLoginState(it)
        }

        connectivityViewModel.events.collectInLifeCycle(this) {
            handleConnectivityEvent(it)
        }

        checkIfShowCookiePolicyViewModel.consentState.collectInLifeCycle(this) {
            handleCookiePolicyCheck(it)
        }

        cookiePolicySharedViewModel.events.collectInLifeCycle(this) {
            handleCookiePolicyAction(it)
        }

        // Each cookie policy state starts a consent check. Its answer comes back through
        // consentState, which is collected above.
        viewModel.cookiePolicyState.collectInLifeCycle(this) {
            checkIfShowCookiePolicyViewModel.checkConsent(it.consentRequest)
        }

        verificationSheetViewModel.events.collectInLifeCycle(this) {
            handleVerificationEvent(it)
        }
    }

    /**
     * Re-applies the animated background before handing back the default back-press result.
     */
    override fun handlesBackPress(): Boolean {
        setBackground()
        return super.handlesBackPress()
    }

    override fun onResume() {
        super.onResume()
        StatusBarStyler.setLightStatusBar(cb(), false)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, using the same argument.
        sessionTracker.register(cb())
        // A verification sheet left from before the stop is dismissed before onViewStarted and the
        // checks run again.
        dismissVerificationSheet()
        viewModel.onViewStarted()
        refreshConnectivityState()
        viewModel.startChecks()
        // Runs on every start. The KEEP policy below stops these repeated calls from resetting the
        // schedule.
        schedulePeriodicDynatraceSync()
    }

    override fun onStop() {
        super.onStop()
        sessionTracker.unregister(cb())
        // An exception while closing the biometric prompt is only logged, so it does not escape
        // onStop.
        runCatching {
            authManager.closePrompt()
        }.onFailure {
            AppLogger.error(LoginContainerFragment::class.java.simpleName, "Error closing biometric prompt")
        }
    }

    @Suppress("LongMethod")
    private fun handleLoginEvent(event: LoginContainerViewModel.Event) {
        // Lite variants go through completeLiteLogin and full variants through completeLogin. Both
        // hand the event's deviceInfo to loginViewModel.
        when (event) {
            is LoginContainerViewModel.Event.LiteBiometricsLogin -> {
                completeLiteLogin(event, event.deviceInfo)
            }

            is LoginContainerViewModel.Event.LitePinLogin -> {
                completeLiteLogin(event, event.deviceInfo)
            }

            is LoginContainerViewModel.Event.BiometricsLogin -> {
                completeLogin(event, event.deviceInfo)
            }

            is LoginContainerViewModel.Event.PinLogin -> {
                completeLogin(event, event.deviceInfo)
            }

            is LoginContainerViewModel.Event.Error -> {
                // GeneralError and LoginError share the verification sheet. LastAttemptError gets
                // the retry dialog, and a temporary block shows the countdown built from timeLeft.
                when (event.error) {
                    is LoginContainerViewModel.ErrorState.GeneralError,
                    is LoginContainerViewModel.ErrorState.LoginError,
                    -> {
                        showVerificationSheet()
                    }

                    LoginContainerViewModel.ErrorState.LastAttemptError -> {
                        showLastAttemptDialog()
                    }

                    is LoginContainerViewModel.ErrorState.LoginTemporarilyBlockedError -> {
                        showLoginBlockedDialog(event.error.timeLeft)
                    }
                }
            }

            LoginContainerViewModel.Event.NavigateToMobileAuthEvent -> {
                navigator.goTo(PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU)
            }

            // The container is told that onboarding started before the onboarding screen is
            // opened.
            LoginContainerViewModel.Event.OnBoarding -> {
                viewModel.onOnBoardingStarted()
                openOnBoarding()
            }

            is LoginContainerViewModel.Event.UnregisteredLogin -> {
                openUnregisteredLogin()
            }

            is LoginContainerViewModel.Event.BlacklistedAppDetected -> {
                showBlacklistedAppsDialog(event.blacklistedApps)
            }

            LoginContainerViewModel.Event.NavigateToBiometricsLogin -> {
                openBiometricsLogin()
            }

            LoginContainerViewModel.Event.NavigateToPinLogin -> {
                openPinLogin()
            }

            LoginContainerViewModel.Event.NavigateToLiteBiometricsLogin -> {
                openLiteBiometricsLogin()
            }

            LoginContainerViewModel.Event.NavigateToLitePinLogin -> {
                openLitePinLogin()
            }

            is LoginContainerViewModel.Event.AppVersionDeprecated -> {
                showDeprecatedAppUpdateSheet(event.isForcedUpdate)
            }

            LoginContainerViewModel.Event.NavigateToSystemNotSupported -> {
                openSystemNotSupported()
            }

            // These two events open nothing here; they are only reported back to the container
            // view model.
            LoginContainerViewModel.Event.AppUpdateNotRequired -> {
                viewModel.onAppUpdateNotRequired()
            }

            LoginContainerViewModel.Event.NoBlackListedAppsFound -> {
                viewModel.onNoBlacklistedAppsFound()
            }

            LoginContainerViewModel.Event.LiteLogoutMessage -> {
                showLiteLogoutMessage()
            }
        }

        // This runs after every event, errors included. The VALSAREX flag is recomputed each time
        // from the current entry point rather than stored once.
        viewModel.setValsaRexEntry(entryPointProvider.loginEntryPoint == LoginEntryPoint.VALSAREX)
    }

    /**
     * Loading waits. NotRooted and RootInfoClosed both continue, so on a rooted device the flow
     * continues only once the rooted info sheet is closed.
     */
    private fun handleLoginState(state: LoginContainerViewModel.RootState) {
        when (state) {
            LoginContainerViewModel.RootState.Loading -> Unit

            LoginContainerViewModel.RootState.Rooted -> {
                showDeviceRootedSheet()
            }

            LoginContainerViewModel.RootState.NotRooted -> {
                viewModel.continueAfterRootCheck()
            }

            LoginContainerViewModel.RootState.RootInfoClosed -> {
                viewModel.continueAfterRootCheck()
            }
        }
    }

    /**
     * Full logins also report completion to deviceRootedViewModel. Unlike the lite path, any open
     * sheets are left as they are.
     */
    private fun completeLogin(
        event: LoginContainerViewModel.Event,
        deviceInfo: DeviceInfoBeforeLoginModel,
    ) {
        loginViewModel.setDeviceInfo(deviceInfo)
        viewModel.processLoginEvent(event)
        deviceRootedViewModel.onLoginCompleted()
    }

    /**
     * The rooted and cookie sheets are dismissed allowing state loss, so this also works after
     * state has been saved, and the cookie reference is cleared before the event is processed.
     */
    private fun completeLiteLogin(
        event: LoginContainerViewModel.Event,
        deviceInfo: DeviceInfoBeforeLoginModel,
    ) {
        deviceRootedSheet?.dismissAllowingStateLoss()
        cookiesPolicyBottomSheet.get()?.dismissAllowingStateLoss()
        cookiesPolicyBottomSheet = WeakReference(null)
        loginViewModel.setDeviceInfo(deviceInfo)
        viewModel.processLoginEvent(event)
    }

    /**
     * Logs pgDomain on each emission of the preferences flow, or an empty string when prefs or
     * pgDomain is null. It is collected against viewLifecycleOwner.
     */
    private fun logUserPgType() {
        userPrefsViewModel.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) { prefs ->
            analyticsLogger.logInfo(
                "[USER_SETTINGS] Selected Global Position view type",
                mapOf("gp_type" to (prefs?.pgDomain?.toString() ?: "")),
            )
        }
    }

    /**
     * Every open* helper delegates to the injected LoginFragmentNavigator with
     * childFragmentManager, so these screens are opened inside this fragment's child manager.
     */
    private fun openBiometricsLogin() {
        bottomSheetManager.showBiometricsLogin(childFragmentManager)
    }

    private fun openLiteBiometricsLogin() {
        bottomSheetManager.showLiteBiometricsLogin(childFragmentManager)
    }

    private fun openLitePinLogin() {
        bottomSheetManager.showLitePinLogin(childFragmentManager)
    }

    private fun openOnBoarding() {
        bottomSheetManager.showOnBoarding(childFragmentManager)
    }

    private fun openPinLogin() {
        bottomSheetManager.showPinLogin(childFragmentManager)
    }

    private fun openSystemNotSupported() {
        bottomSheetManager.showSystemNotSupported(childFragmentManager)
    }

    /**
     * The false flag is passed unchanged to showUnregisteredLogin.
     */
    private fun openUnregisteredLogin() {
        bottomSheetManager.showUnregisteredLogin(childFragmentManager, false)
    }

    /**
     * Any dialog under the shared error tag is dismissed first. The countdown is started with the
     * blocked time before CounterDialog is shown.
     */
    private fun showLoginBlockedDialog(blockedTime: Long) {
        findErrorDialog()?.dismiss()
        counterViewModel.startCounter(blockedTime)
        CounterDialog().show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * Replaces any current error dialog with one listing the detected apps.
     */
    private fun showBlacklistedAppsDialog(blacklistedApps: List<BlacklistedAppModel>) {
        findErrorDialog()?.dismiss()
        BlackListErrorDialog
            .newInstance(blacklistedApps)
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * SimpleCallback confirmation. It retries the same way as the last-attempt and verification
     * confirmations.
     */
    override fun onAction() {
        retryLogin()
    }

    private fun onLastAttemptConfirmed() {
        retryLogin()
    }

    private fun onVerificationConfirmed() {
        retryLogin()
    }

    fun clearBackStack() {
        // Pops every entry of the child back stack before refreshing connectivity
        while (childFragmentManager.popBackStackImmediate()) {
        }
        // The new check re-enters the flow. A ConnectivityAvailable answer reaches
        // viewModel.onConnectivityAvailable through handleConnectivityEvent.
        refreshConnectivityState()
    }

    /**
     * Only the LastAttempt action retries; any other action is ignored.
     */
    override fun onInfoDialogAction(action: GenericInfoDialogAction) {
        when (action) {
            LoginContainerInfoDialogActions.LastAttempt ->
                onLastAttemptConfirmed()

            else -> Unit
        }
    }

    /**
     * Built for bottomSheetManager.containerId.
     */
    override fun containerPressedHandler(): ContainerPressedHandler =
        createContainerPressedHandler(bottomSheetManager.containerId)

    companion object {
        // Shared by the blocked, blacklist and generic info dialogs, so findErrorDialog can find
        // and dismiss whichever one is up before another is shown.
        private const val ERROR_DIALOG_TAG = "errorDialogTag"
        // Looked up in onStart to dismiss a verification sheet that is still attached.
        private const val VERIFICATION_SHEET_TAG = "VerificationSheet"
    }

    /**
     * On availability, any no-connectivity sheet is dismissed and its reference cleared. The flow
     * then resumes with the current biometric availability.
     */
    private fun handleConnectivityEvent(event: CheckConnectivitySharedViewModel.ConnectivityEvent) {
        when (event) {
            is CheckConnectivitySharedViewModel.ConnectivityEvent.ConnectivityAvailable -> {
                val bottomSheet = connectivityUnavailableBottomSheet.get()
                bottomSheet?.dismissAllowingStateLoss()
                connectivityUnavailableBottomSheet = WeakReference(null)
                viewModel.onConnectivityAvailable(isBiometricsAvailable)
            }

            is CheckConnectivitySharedViewModel.ConnectivityEvent.ShowNoConnectivityInfo -> {
                // No new sheet is created while the reference still holds one. The sheet goes on
                // the parent fragment manager, not the child one.
                if (connectivityUnavailableBottomSheet.get() == null) {
                    val connectivitySheet = ConnectivityUnavailableBottomSheet.newInstance()
                    connectivityUnavailableBottomSheet = WeakReference(connectivitySheet)
                    connectivitySheet.showDialogSafely(parentFragmentManager)
                }
            }
        }
    }

    /**
     * The logo is hidden for both outcomes, before the branch.
     */
    private fun handleCookiePolicyCheck(consentState: CheckIfShowCookiePolicyViewModel.ConsentState) {
        toggleLogoImage(false)
        when (consentState) {
            // The sheet is marked visible in the shared model and the container is told before it
            // is shown. The weak reference lets a lite login dismiss it later.
            CheckIfShowCookiePolicyViewModel.ConsentState.AskForConsent -> {
                cookiePolicySharedViewModel.setSheetVisible(true)
                viewModel.onCookiesPolicyShown()
                cookiesPolicyBottomSheet =
                    WeakReference(CookiesPolicyBottomSheet().showSheet(parentFragmentManager))
            }

            CheckIfShowCookiePolicyViewModel.ConsentState.NotAskForConsent -> {
                cookiePolicySharedViewModel.setSheetVisible(false)
            }
        }
    }

    /**
     * Dismisses any dialog under the shared tag first, so only one error dialog is up at a time.
     */
    private fun showGenericInfoDialog(infoDialogParams: GenericInfoDialog.InfoDialogParams) {
        findErrorDialog()?.dismiss()
        GenericInfoDialog
            .newInstance(infoDialogParams)
            .show(childFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden logo takes no layout space. The image is loaded
     * again on every show.
     */
    private fun toggleLogoImage(show: Boolean) {
        binding.logoImage.apply {
            if (show) {
                imageManager.load(R.drawable.login_logo, this)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * The same localized message serves as both the toast label and its content description. The
     * back-stack and close handlers do nothing extra.
     */
    private fun showLiteLogoutMessage() {
        val message = stringProvider.getString(R.string.session_logged_out_message)
        FlameToastManager.show(
            this@LoginContainerFragment,
            ToastAccessibilityBuilder()
                .apply {
                    setToastContentDescription(message.toString())
                    setFontScaling(true)
                }.build(),
            ToastDataBuilder()
                .apply {
                    setToastIcon(
                        ToastIconBuilder()
                            .apply { setIcon(FlameImage.Resource(R.drawable.ic_logout_toast)) }
                            .build(),
                    )
                    setLabel(message.toAnnotatedString())
                    setOnBackStackEvent {
                    }
                }.build(),
            interaction =
                ToastInteractionBuilder()
                    .apply {
                        setOnCloseClick { }
                    }.build(),
        )
    }

    /**
     * The forced-update flag goes into the sheet's arguments under FORCE_UPDATE_STATUS. The
     * sheet's simple class name is its tag.
     */
    private fun showDeprecatedAppUpdateSheet(isForcedUpdate: Boolean) {
        deprecatedAppUpdateSheet =
            BottomSheetFactory.newInstance(
                DeprecatedAppUpdateBottomSheetFragment::class.java,
                Bundle().apply {
                    putBoolean("FORCE_UPDATE_STATUS", isForcedUpdate)
                },
            )
        deprecatedAppUpdateSheet?.show(
            childFragmentManager,
            DeprecatedAppUpdateBottomSheetFragment::class.simpleName,
        )
    }

    /**
     * Returns null when nothing is attached under the shared error tag.
     */
    private fun findErrorDialog(): CustomGenericDialogFragment? =
        childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) as CustomGenericDialogFragment?

    private fun showDeviceRootedSheet() {
        // The previous rooted sheet is dismissed first, so repeated Rooted states leave only one
        // sheet on screen.
        deviceRootedSheet?.dismissAllowingStateLoss()
        deviceRootedSheet =
            BottomSheetFactory.create(
                DeviceRootedBottomSheetFragment::class.java,
            )
        deviceRootedSheet?.show(
            childFragmentManager,
            DeviceRootedBottomSheetFragment::class.simpleName,
        )
    }

    /**
     * Its LastAttempt action comes back through onInfoDialogAction and retries the login.
     */
    private fun showLastAttemptDialog() {
        showGenericInfoDialog(
            GenericInfoDialog.InfoDialogParams(
                title = R.string.retry_modal_title,
                body = R.string.retry_modal_message,
                action = LoginContainerInfoDialogActions.LastAttempt,
            ),
        )
    }

    /**
     * The sheet can be neither cancelled nor dismissed, so the primary button is the only way out
     * offered. handleVerificationEvent turns its PrimaryClickEvent into a retry.
     */
    private fun showVerificationSheet() {
        val title: CharSequence = stringProvider.getString(R.string.retry_modal_global_error_title)
        val body: CharSequence = stringProvider.getString(R.string.retry_modal_global_error)
        val buttonLabel: CharSequence = stringProvider.getString(R.string.retry_modal_global_error_button)

        // The icon is fixed at 64 by 64 dp, and the single primary button uses the full width.
        VerificationSheet()
            .apply {
                isCancelable = false
            }.showVerificationSheet(
                childFragmentManager = childFragmentManager,
                data =
                    VerificationModel(
                        icon = FlameImage.Resource(R.drawable.ic_verification),
                        iconWidth = Dp(64f),
                        iconHeight = Dp(64f),
                        title = title.toString(),
                        body = AnnotatedString(body.toString()),
                        buttonLayout =
                            VerificationModel.ButtonsLayout.VerticalButtons(
                                buttonPrimary =
                                    VerificationModel.ButtonInfo(
                                        label = buttonLabel.toString(),
                                        isViewBackStackEvent = true,
                                    ),
                                buttonWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
                            ),
                    ),
                config =
                    BottomSheetConfig(
                        style = BottomSheetStyle.Standard,
                        isDismissible = false,
                    ),
            )
    }

    /**
     * On close, the optional navigation toast is shown first, then the container is told and the
     * sheet is marked hidden. A document request opens the policy document dialog on the child
     * manager.
     */
    private fun handleCookiePolicyAction(sheetEvent: CookiePolicyBottomSheetSharedViewModel.SheetEvent) {
        when (sheetEvent) {
            is CookiePolicyBottomSheetSharedViewModel.SheetEvent.BottomSheetClosed -> {
                if (sheetEvent.showNavigationToastInfo) {
                    showLoginToast()
                }
                viewModel.onCookiesPolicyClosed()
                cookiePolicySharedViewModel.setSheetVisible(false)
            }

            CookiePolicyBottomSheetSharedViewModel.SheetEvent.NavigateToCookiesPolicyDocument -> {
                PolandCookiesPolicyDocumentDialog.showDialog(PolandCookiesPolicyDocumentDialog(), childFragmentManager)
            }
        }
    }

    /**
     * Shown at the top, full width, over a translucent black background. The action link dismisses
     * the toast before navigating to the global position screen.
     */
    private fun showLoginToast() {
        FlameToastManager.show(
            this@LoginContainerFragment,
            ToastAccessibilityBuilder()
                .apply {
                    setImportantForAccessibility(true)
                    setCloseIconContentDescription(getString(R.string.frw_toast_cta_close_icon_content_description))
                    setToastContentDescription(getString(R.string.login_toast_message))
                    setActionLinkContentDescription(getString(R.string.login_toast_action_link_text))
                    setFontScaling(true)
                }.build(),
            ToastDataBuilder()
                .apply {
                    setViewPosition(FlameToastViewPosition.Top)
                    setToastIcon(
                        ToastIconBuilder()
                            .apply {
                                setIcon(
                                    FlameImage.Resource(
                                        R.drawable.ic_login_toast,
                                    ),
                                )
                            }.build(),
                    )
                    setLabel(getString(R.string.login_toast_message).plainToAnnotatedString())
                    setActionLinkText(getString(R.string.login_toast_action_link_text).plainToAnnotatedString())
                }.build(),
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppColors.black30),
            ToastInteractionBuilder()
                .apply {
                    setOnActionLinkClick {
                        FlameToastManager.dismiss()
                        navigator.goTo(CoreNavigation.GLOBAL_POSITION)
                    }
                }.build(),
        )
    }

    /**
     * The bound toolbar shows no back button.
     */
    private fun setupToolbar() {
        toolbarManager.bindToolbar(binding.toolbar)
        toolbarManager.toolbar?.setBackButtonVisible(false)
        toolbarManager.updateToolbar()
    }

    /**
     * Runs in viewLifecycleOwner's lifecycleScope, so the coroutine is cancelled when the view is
     * destroyed. Inside the applyBackground callback, the container fades from alpha 0 to 1 over
     * 500 ms, and its background is then replaced by the plain login_background color.
     */
    fun setBackground() {
        with(binding) {
            viewLifecycleOwner.lifecycleScope.launch {
                backgroundThemeManager.applyBackground(container) {
                    container.visibility = View.VISIBLE
                    ObjectAnimator
                        .ofFloat(container, View.ALPHA, 0f, 1f)
                        .apply {
                            duration = 500L
                            doOnEnd {
                                container.background =
                                    ColorDrawable(root.context.getColor(R.color.login_background))
                            }
                        }.start()
                }
            }
        }
    }

    /**
     * Sets the plain login color immediately, with no fade.
     */
    fun applyBackgroundColor() {
        binding.container.background = ColorDrawable(getColorCompat(R.color.login_background))
    }

    private fun refreshConnectivityState() {
        connectivityViewModel.checkConnectivity()
    }

    /**
     * The three confirm callbacks end here, passing biometric availability as read at call time.
     */
    private fun retryLogin() {
        viewModel.startLogin(isBiometricsAvailable)
    }

    private fun dismissVerificationSheet() {
        childFragmentManager.findFragmentByTag(VERIFICATION_SHEET_TAG)?.let {
            (it as BottomSheet).dismiss()
        }
    }

    /**
     * Periodic work every 15 minutes, WorkManager's minimum interval, that runs only while a
     * network is connected. KEEP leaves already-enqueued work under the same unique name
     * untouched.
     */
    private fun schedulePeriodicDynatraceSync() {
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        val workRequest = PeriodicWorkRequest.Builder(
            DynatraceSyncWorker::class.java,
            15L,
            TimeUnit.MINUTES,
        )
            .setConstraints(constraints)
            .build()

        workManager.enqueueUniquePeriodicWork(
            "dynatraceSyncWorkerTag",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest,
        )
    }

    /**
     * Only primary clicks matter here; other sheet events are ignored.
     */
    private fun handleVerificationEvent(sheetEvent: VerificationSheetViewModel.SheetEvent) {
        when (sheetEvent) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                onVerificationConfirmed()
            }

            else -> Unit
        }
    }
}
