/*
 * Runs the remembered-user login screen, which signs in with the device's biometric sensor and
 * sends the user to the PIN flow whenever the sensor is not ACTIVE or biometrics fail. onAttach
 * looks up LoginInjector, injects the fragment and builds BiometricLoginViewModel, and onCreate
 * relies on that view model already being set. onViewCreated wires the click handlers, animates
 * the login views in and subscribes to the fragment, activity-scoped and cookie-policy flows,
 * whose events decide which views are shown. handleAccessToken encrypts the token with
 * biometricsManager and passes this fragment as the callback, so the outcome comes back through
 * onSuccess, onFailed or onError. The BraraVioLoginDelegate members supply that delegate's layouts
 * and handle chevron expansion, retries and the collapsed state.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.biometric

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import biometric.BiometricCryptoHandler
import blik3.BlikBeforeMaintenance
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiePolicyBottomSheetSharedViewModel
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginBiometricAnalytics
import com.calnono.one.pl.login.ui.R
import com.calnono.one.pl.login.ui.databinding.FragmentBiometricLoginBinding
import com.calnono.one.pl.login.ui.databinding.BraraVioChevronViewBinding
import com.calnono.one.pl.login.ui.databinding.BraraVioViewBinding
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserFragment
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserViewModel
import com.calnono.one.pl.login.ui.features.remembereduser.BraraVioLoginDelegate
import com.calnono.one.pl.login.ui.features.remembereduser.BraraVioViewModel
import com.calnono.one.pl.login.ui.features.remembereduser.kids.KidsAppState
import com.calnono.one.pl.login.ui.features.remembereduser.kids.KidsAppViewModel
import com.calnono.one.pl.login.ui.views.BraraVioInfoToastView
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.ui.extension.collectInLifeCycle
import com.calnono.one.pl.ui.extension.getCombinedDescription
import com.calnono.one.pl.ui.extension.setGroupAccessibilityHeading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import logging.DebugLogger
import errors.LoadingError
import login.di.LoginInjector
import javax.inject.Inject
import logging.Logger
import resources.ResourceIds
import app.login.model.RibbonModel
import app.util.android.StatusBarStyler
import theme2.ThemeIconMapper
import com.calnono.flame.components.view.button.ThemeProvider
import themes.ThemeSelectionItem
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener

/**
 * The fragment is both the callback handed to biometricsManager.encryptToken and the
 * BraraVioLoginDelegate whose abstract views and hooks are overridden near the end of the class.
 */
class BiometricLoginFragment : BaseRememberedUserFragment(),
    BiometricCryptoHandler.Callback,
    BraraVioLoginDelegate {

    private val binding by FragmentViewBindingDelegate(this, FragmentBiometricLoginBinding::class.java)
    /**
     * activityViewModels scopes this to the host activity, so its state is shared with other
     * fragments there and outlives this fragment's view.
     */
    private val kidsAppViewModel: KidsAppViewModel by activityViewModels { viewModelFactory }
    /**
     * Overrides the delegate's view model property, and is also activity-scoped, so its state
     * persists across recreations of this fragment's view.
     */
    override val braraVioViewModel: BraraVioViewModel by activityViewModels { viewModelFactory }

    /**
     * Set by injector.inject in onAttach; read only in onThemeSelected to turn a selected theme id
     * into a theme.
     */
    @Inject
    lateinit var themeMapper: ThemeProvider
    private val cookiePolicyViewModel: CookiePolicyBottomSheetSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Assigned in onAttach with this fragment as the owner, unlike the activity-scoped view models
     * above; onCreate and every later callback depend on that assignment having already happened.
     */
    private lateinit var viewModel: BiometricLoginViewModel

    /**
     * Runs from onViewCreated, once viewModel exists and the binding has a view.
     */
    private fun initViews() {
        with(binding) {
            initBraraVioDelegate()
            // Every click handler calls requestBraraVioLoad() before its own action.
            setDefaultThrottledClickListener(cookiesMangingLayout) { onPublicMenuClicked(it) }
            setDefaultThrottledClickListener(closeRightLabel) { onCloseClicked(it) }
            setDefaultThrottledClickListener(loginLabel) { onLoginClicked(it) }
            viewModel.showWelcomeMessageAndAlias()
        }
    }

    /**
     * Logs the action, then opens the public menu through publicMenuNavigator.
     */
    private fun onPublicMenuClicked(view: View) {
        requestBraraVioLoad()
        Logger.logInfo("Otwarcie Public Menu/Loaded  Public Menu")
        publicMenuNavigator.open()
    }

    /**
     * The close label skips biometrics and goes straight to the PIN flow.
     */
    private fun onCloseClicked(view: View) {
        requestBraraVioLoad()
        openPinFlow()
    }

    private fun onLoginClicked(view: View) {
        requestBraraVioLoad()
        attemptLogin()
    }

    /**
     * Reads the sensor state at call time: ACTIVE toggles biometric login in the view model, and
     * any other state falls back to the PIN flow. The login label and the auto-login collector
     * both reach this path.
     */
    private fun attemptLogin() {
        if (isBiometricActive()) {
            viewModel.toggleBiometric()
        } else {
            openPinFlow()
        }
    }

    // Looks up the login injector in the application's component provider before injecting.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sequence has one element, the application context; if it is not a ComponentProvider
        // or its component is not a LoginInjector, firstNotNullOfOrNull yields null and error()
        // throws IllegalStateException, failing the attach.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
            ?: error(
                "Unable to find bindings for " + LoginInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    LoginInjector::class.java.simpleName + ">()`.",
            )
        injector.inject(this)
        // Built here, before onCreate runs, because onCreate immediately calls viewModel.onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory)[BiometricLoginViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_biometric_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logV("[Logowanie] Załadowano ekran biometria - odcisk palca/Fingerprint")
        analyticsTracker.trackScreen(LoginBiometricAnalytics.SetUp.screenName)
        initViews()

        // The first display fades the login views in; later alias updates call this again without
        // animation.
        showLoginViews(true)
        observeViewModel()
        // Resets the chevron to its collapsed accessibility state and moves screen-reader focus to
        // the title.
        collapseChevron()
        viewModel.getLastLoggedUserAlias()
        kidsAppViewModel.loadInitialState()
        // The auto-login collector is attached before refreshAutoLogin asks for biometric data.
        observerAutoLogin()
        refreshAutoLogin()
        setUpBraraVio()
        observeBraraVioFlow(braraVioViewModel.state)
        initQBToastInfoComposeView()
    }

    /**
     * The toast's close action does the same as refreshCollapsedState: it clears auto-login data
     * and hides the toast.
     */
    private fun initQBToastInfoComposeView() {
        binding.closeToastLabel.setContent {
            BraraVioInfoToastView(
                stringLoader = stringProvider,
                onAction = {
                    Logger.logInfo("[Quick View] Zamknięcie dymka z informacją / Closing toast with information")
                    viewModel.clearAutoLoginData()
                    setToastMessageVisible(false)
                },
            )
        }
    }

    /**
     * Marks the biometric icon as not a heading, sends a focus event to the screen title, and sets
     * the chevron to collapsed, which also announces the collapse.
     */
    private fun collapseChevron() {
        binding.biometricIcon.setGroupAccessibilityHeading(false)
        binding.screenTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        setExpanded(false)
    }

    /**
     * With animation, all four views fade from alpha 0 to 1 over 500 ms with no delay, and the
     * biometric icon also slides from translationX -50 to 0. The animator listener makes each view
     * VISIBLE when its animation starts. Without animation the views are simply set VISIBLE. In
     * both cases BraraVio is shown if already loaded, and the same flag is passed on to
     * hideTileContent.
     */
    private fun showLoginViews(isAnimationEnabled: Boolean) {
        with(binding) {
            if (isAnimationEnabled) {
                // One holder instance is reused across the animators below, each of which applies
                // it to its own target.
                val alphaPropertyValues = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                val translationXPropertyValue =
                    PropertyValuesHolder.ofFloat("translationX", -50f, 0f)
                animateView(
                    targetView = stateImage,
                    durationTime = 500L,
                    delayTime = 0L,
                    alphaPropertyValues,
                )
                animateView(
                    targetView = userProfileContainer,
                    durationTime = 500L,
                    delayTime = 0L,
                    alphaPropertyValues,
                )
                animateView(
                    targetView = biometricIcon,
                    durationTime = 500L,
                    delayTime = 0L,
                    translationXPropertyValue,
                    alphaPropertyValues,
                )
                animateView(
                    targetView = loginLabel,
                    durationTime = 500L,
                    delayTime = 0L,
                    alphaPropertyValues,
                )
            } else {
                stateImage.visibility = View.VISIBLE
                userProfileContainer.visibility = View.VISIBLE
                biometricIcon.visibility = View.VISIBLE
                loginLabel.visibility = View.VISIBLE
            }

            if (isBraraVioLoaded()) {
                showBraraVio()
            }

            viewModel.hideTileContent(isAnimationEnabled)
        }
    }

    /**
     * Click listeners are attached only when url is non-null, and title and subtitle are shown
     * only when present, parsed as legacy-mode HTML. Clickability depends on url being non-empty,
     * so url "" still gets listeners but leaves both buttons unclickable and announced as text.
     * The biometric icon becomes INVISIBLE, so it keeps its space in the layout.
     */
    private fun showRibbon(ribbonInfo: RibbonModel) {
        with(binding) {
            ribbonInfo.url?.let { url ->
                setDefaultThrottledClickListener(titleButton) { onRibbonTitleClicked(url, it) }
                setDefaultThrottledClickListener(
                    subtitleButton,
                ) { onRibbonSubtitleClicked(url, it) }
            }
            ribbonInfo.title?.let {
                titleButton.visibility = View.VISIBLE
                titleButton.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            ribbonInfo.subtitle?.let {
                subtitleButton.visibility = View.VISIBLE
                subtitleButton.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            setRibbonButtonsEnabled(!ribbonInfo.url.isNullOrEmpty())

            hideBiometricIcon()
        }
    }

    private fun onRibbonTitleClicked(url: String, view: View) {
        requestBraraVioLoad()
        viewModel.openUrl(url)
    }

    private fun onRibbonSubtitleClicked(url: String, view: View) {
        requestBraraVioLoad()
        viewModel.openUrl(url)
    }

    /**
     * Besides clickability, the accessibility class name is switched between Button and
     * AppCompatTextView so the role a screen reader announces matches whether the ribbon can be
     * tapped.
     */
    private fun setRibbonButtonsEnabled(enabled: Boolean) {
        with(binding) {
            subtitleButton.apply {
                isClickable = enabled
                setAccessibilityInfo(
                    className = if (enabled) {
                        android.widget.Button::class.java.name
                    } else {
                        androidx.appcompat.widget.AppCompatTextView::class.java.name
                    },
                )
            }
            titleButton.apply {
                isClickable = enabled
                setAccessibilityInfo(
                    className = if (enabled) {
                        android.widget.Button::class.java.name
                    } else {
                        androidx.appcompat.widget.AppCompatTextView::class.java.name
                    },
                )
            }
        }
    }

    /**
     * The maintenance value is captured in the click listener, so each InitBlikButton event
     * replaces the listener with the latest value.
     */
    private fun setUpBlikButton(maintenance: BlikBeforeMaintenance?): LinearLayout =
        binding.blikButtonLayout.apply {
            contentDescription = getCombinedDescription(stringProvider, ResourceIds.blikButtonDescription)
            setDefaultThrottledClickListener(this) { onBlikButtonClicked(maintenance) }
        }

    /**
     * A non-null maintenance shows maintenance info instead of BLIK. Otherwise the click is logged
     * and tracked, and BLIK opens only if deviceInfoBeforeLogin exists, with its userId converted
     * to a string; when it is null nothing further happens.
     */
    private fun onBlikButtonClicked(maintenance: BlikBeforeMaintenance?) {
        requestBraraVioLoad()
        if (maintenance != null) {
            showMaintenanceInfo(maintenance)
        } else {
            Logger.logInfo("[BLIK_CODE] BLIK before login button")
            analyticsTracker.trackEvent(LoginBiometricAnalytics.SetUp.screenName, "click_blik")
            sharedViewModel.deviceInfoBeforeLogin?.let { deviceInfoBeforeLogin ->
                viewModel.openBlikBeforeLogin(deviceInfoBeforeLogin.userId.toString())
            }
        }
    }

    /**
     * Renders the alias in the Compose label, hides both ribbon buttons and re-shows the login
     * views without animation, so they become visible at once.
     */
    private fun showUserAlias(userAlias: String) {
        with(binding) {
            userProfileLabel.setContent {
                BiometricLoginFragmentAliasContent(
                    userAlias = userAlias,
                )
            }

            hideRibbonViews()
            showLoginViews(false)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the surrounding layout does not shift.
     */
    private fun hideBiometricIcon() {
        with(binding) {
            biometricIcon.visibility = View.INVISIBLE
        }
    }

    private fun hideRibbonViews() {
        with(binding) {
            titleButton.visibility = View.GONE
            subtitleButton.visibility = View.GONE
        }
    }

    override fun applyTheme(lightTheme: Boolean) {
        StatusBarStyler.setLightStatusBar(requireHostActivity(), lightTheme)
    }

    /**
     * The vararg holders are spread into a single animator. Views that start hidden become VISIBLE
     * only when the animation begins, which matters once startDelay is non-zero.
     */
    private fun animateView(
        targetView: View,
        durationTime: Long,
        delayTime: Long,
        vararg values: PropertyValuesHolder,
    ) {
        ObjectAnimator.ofPropertyValuesHolder(targetView, *values)
            .apply {
                duration = durationTime
                startDelay = delayTime
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        (target as? View)?.visibility = View.VISIBLE
                    }
                })
            }.start()
    }

    /**
     * The dialog cannot be cancelled, but it has a close button. The positive action navigates to
     * the disable-biometric screen and then opens PIN, while the dismiss callback opens PIN only,
     * so both paths end in the PIN flow. It is shown under this fragment's own tag.
     */
    private fun showBiometricsChangedDialog() {
        GenericDialogFragment().apply {
            setDescriptionText(stringProvider.getString(ResourceIds.biometricsChangedDialogDescription))
            setPositiveText(stringProvider.getString(ResourceIds.biometricsChangedDialogButton))
            setShowCloseButton(true)
            isCancelable = false
            setPositiveCallback {
                onDisableBiometricConfirmed()
            }
            setPositiveCallbackForDismiss {
                onDisableBiometricCancelled()
            }
        }
            .show(
                childFragmentManager,
                tag,
            )
    }

    /**
     * Most collectors are tied to the fragment lifecycle (this). The theme and cookie-policy
     * collectors are tied to viewLifecycleOwner instead, so they stop when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.screenState.collectInLifeCycle(this) { state -> renderState(state) }

        viewModel.events.collectInLifeCycle(this) { event -> handleScreenEvent(event, true) }

        viewModel.welcomeInfoEvents.collectInLifeCycle(this) { event -> renderWelcomeInfoEvents(event) }

        viewModel.rememberedUserEvents.collectInLifeCycle(this) { event -> onRememberedUserEvent(event) }

        kidsAppViewModel.onKidsAppState()
            .collectInLifeCycle(this) { state ->
                onKidsAppState(state)
            }

        // onThemeSelected changes stateImage's id, so this collector is kept on the view
        // lifecycle.
        loginViewModel.events
            .collectInLifeCycle(viewLifecycleOwner, ::onThemeSelected)

        braraVioViewModel.events
            .collectInLifeCycle(this) { event ->
                renderBraraVioState(
                    event,
                    stringProvider,
                    requireView(),
                )
            }

        cookiePolicyViewModel.events
            .collectInLifeCycle(viewLifecycleOwner) { event ->
                onCookiePolicyEvent(event)
            }
    }

    /**
     * Only a true value acts, triggering the same attemptLogin path as the login label; false is
     * ignored.
     */
    private fun observerAutoLogin() {
        viewModel.autoLogin.collectInLifeCycle(viewLifecycleOwner) { isAutoLogin ->
            if (isAutoLogin) {
                attemptLogin()
            }
        }
    }

    /**
     * InitBlikButton rebinds the BLIK click handler. BlikButtonVisibility either animates the
     * change or sets VISIBLE or GONE directly.
     */
    private fun onRememberedUserEvent(event: BaseRememberedUserViewModel.Event) {
        when (event) {
            is BaseRememberedUserViewModel.Event.InitBlikButton ->
                setUpBlikButton(event.maintenance)

            is BaseRememberedUserViewModel.Event.BlikButtonVisibility ->
                if (event.isAnimated) {
                    animateWelcomeVisibility(event.isVisible)
                } else {
                    binding.blikButtonLayout.visibility =
                        if (event.isVisible) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * Kids app mode uses INVISIBLE rather than GONE, so the cookies layout still takes up space.
     */
    private fun onKidsAppState(kidsAppState: KidsAppState) {
        binding.cookiesMangingLayout.visibility =
            if (kidsAppState.isKidsApp) View.INVISIBLE else View.VISIBLE
    }

    private fun renderWelcomeInfoEvents(event: BaseRememberedUserViewModel.WelcomeInfoEvent) {
        when (event) {
            // The alias arrives through the getUserAlias callback and not from the event itself.
            BaseRememberedUserViewModel.WelcomeInfoEvent.ShowUserAlias ->
                getUserAlias { userAlias -> showUserAlias(userAlias) }

            is BaseRememberedUserViewModel.WelcomeInfoEvent.ShowRibbon ->
                showRibbon(event.ribbonInfo)

            // Relies on the default argument to show the toast.
            BaseRememberedUserViewModel.WelcomeInfoEvent.ShowToast ->
                setToastMessageVisible()

            is BaseRememberedUserViewModel.WelcomeInfoEvent.ShowMessage ->
                showWelcomeMessage(event.message)
        }
    }

    /**
     * Blocking only records the flag, while unblocking also starts biometric login at once.
     */
    private fun onCookiePolicyEvent(event: CookiePolicyBottomSheetSharedViewModel.AutoLoginEvent) {
        when (event) {
            is CookiePolicyBottomSheetSharedViewModel.AutoLoginEvent.BlockAutoLoginAction -> {
                viewModel.blockAutoAction(event.blockAutoLogin)
                if (!event.blockAutoLogin) {
                    viewModel.loginWithBiometric()
                }
            }
        }
    }

    /**
     * result is the value produced by encryptToken. Together with the pre-login device info it
     * finishes authentication; if that device info is null, only a debug log is written and login
     * does not proceed.
     */
    override fun onSuccess(result: String) {
        sharedViewModel.deviceInfoBeforeLogin?.let { deviceInfoBeforeLogin ->
            viewModel.loadFinishAuth(deviceInfoBeforeLogin, result)
        } ?: DebugLogger.log(
            "BiometricLoginFragment",
            "onAuthenticationSucceeded sharedViewModel.deviceInfoBeforeLogin is null",
        )
    }

    /**
     * Only logs, with no change to the screen.
     */
    override fun onFailed() {
        DebugLogger.log(BiometricLoginFragment::class.java.simpleName, "authentication failed")
    }

    /**
     * Passes the error type to the view model to reset the stored biometric preference.
     */
    override fun onError(errorType: ErrorType) {
        viewModel.resetUserBiometricPreference(errorType)
    }

    private fun onDisableBiometricConfirmed() {
        flowNavigator.goTo(PolandPersonalAreaNavigation.DISABLE_BIOMETRIC_WHEN_ADDED_NEW_FINGERPRINT)
        openPinFlow()
    }

    private fun onDisableBiometricCancelled() {
        openPinFlow()
    }

    /**
     * Replaces stateImage's view id with the id mapped for the theme, or defaultThemeView when the
     * mapper returns null.
     */
    private fun onThemeSelected(themeSelected: ThemeSelectionItem) {
        val theme = themeMapper.getTheme(themeSelected.themeId)
        binding.stateImage.id = ThemeIconMapper.getViewId(theme.themeId) ?: R.id.defaultThemeView
    }

    /**
     * Only showing is animated (a 500 ms fade-in). When hiding, the inner check is always false,
     * so the layout goes GONE immediately.
     */
    private fun animateWelcomeVisibility(isVisible: Boolean) {
        if (isVisible) {
            animateView(
                targetView = binding.blikButtonLayout,
                durationTime = 500L,
                delayTime = 0L,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            )
        } else {
            binding.blikButtonLayout.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override val motionLayout: MotionLayout
        get() = binding.motionLayout
    override val viewBinding: BraraVioViewBinding
        get() = binding.braraVioLayout

    /**
     * Does the same as the toast's close action.
     */
    override fun refreshCollapsedState() {
        viewModel.clearAutoLoginData()
        setToastMessageVisible(false)
    }

    override val chevronBinding: BraraVioChevronViewBinding
        get() = binding.braraVioChevron

    /**
     * Locks or unlocks the public menu through publicMenuNavigator.
     */
    override fun setLocked(locked: Boolean) {
        publicMenuNavigator.setLocked(locked)
    }

    private fun setToastMessageVisible(visible: Boolean = true) {
        binding.closeToastLabel.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The description is the expanded-state text, a space and a hint. When collapsed the first
     * part is empty, so it reads " " followed by the expand hint, with a leading space. An
     * announcement is made only on collapse.
     */
    override fun setExpanded(expanded: Boolean) {
        binding.braraVioChevron.root.contentDescription =
            (
                if (expanded) {
                    stringProvider.getString(
                        ResourceIds.braraVioExpandedState,
                    )
                } else {
                    ""
                }
                ) + " " +
                (
                    if (expanded) {
                        stringProvider.getString(
                            ResourceIds.braraVioCollapseHint,
                        )
                    } else {
                        stringProvider.getString(ResourceIds.braraVioExpandHint)
                    }
                    )
        if (expanded.not()) {
            binding.braraVioChevron.root.announceForAccessibility(
                stringProvider.getString(ResourceIds.braraVioCollapsedAnnouncement),
            )
        }
    }

    override fun isAccessibilityEnabled(): Boolean = isScreenReaderEnabled()

    /**
     * NoInternet logs the no-network retry message, and any other error, including null, logs the
     * general one. Both re-enable tile data collection.
     */
    override fun tryToLoadBraraVio(error: LoadingError?) {
        when (error) {
            is LoadingError.NoInternet ->
                Logger.sendMessage("[Quick View] Kliknięcie \"Spróbuj ponownie\" - brak sieci / Clicking \"Try again\" - no Internet connection message")

            else ->
                Logger.sendMessage("[Quick View] Kliknięcie \"Spróbuj ponownie\" - błąd ogólny / Clicking \"Try again\" - general error message")
        }
        braraVioViewModel.setAutoLoginTileDataCollectionEnabled(true)
    }

    override val composeView: ComposeView
        get() = binding.composeView

    /**
     * Logs the click, requests a BraraVio load, then shows the settings toast.
     */
    override fun onTurnOnBraraVioClicked() {
        Logger.logInfo("[Quick View] Kliknięcie przycisku \"Włącz\" / Clicking \"Enable\" button")
        requestBraraVioLoad()
        showBraraVioSettingsToast()
    }

    override fun onDestroyView() {
        // Cancels biometricsManager before the base class tears the view down.
        biometricsManager.cancel()
        super.onDestroyView()
    }

    /**
     * Passes the user id, default challenge and optional certificate to the view model.
     */
    override fun initAuthentication(
        userId: Long,
        defaultChallengeValue: String,
        trustedDeviceCertificate: String?,
    ) {
        viewModel.loadInitialData(userId, defaultChallengeValue, trustedDeviceCertificate)
    }

    override fun getLoggedUserId(userId: String) {}

    /**
     * Re-checks the sensor before encrypting. The token is encrypted under the "BIO_TOKEN_KEY"
     * alias with this fragment as the callback. An exception thrown by encryptToken, or a sensor
     * that is not ACTIVE, shows the application-not-working error instead.
     */
    override fun handleAccessToken(accessToken: String) {
        if (isBiometricActive()) {
            runCatching {
                biometricsManager.encryptToken(
                    requireHostActivity(),
                    accessToken,
                    "BIO_TOKEN_KEY",
                    this,
                )
            }.getOrElse {
                showApplicationNotWorkingError(true)
            }
        } else {
            showApplicationNotWorkingError(true)
        }
    }

    private fun isBiometricNotActive(): Boolean = !isBiometricActive()

    /**
     * Only SensorState.ACTIVE counts, and every other state is treated as inactive.
     */
    private fun isBiometricActive(): Boolean =
        biometricsManager.getSensorState() == SensorState.ACTIVE

    /**
     * The order of the checks matters: an ignored error only moves pending ribbons to the display
     * queue, even for BIOMETRICS_CHANGED or LOCKOUT. BIOMETRICS_CHANGED shows the dialog and
     * disables biometrics, LOCKOUT records the lockout in the shared view model before opening
     * PIN, and any other error opens PIN.
     */
    override fun showBiometricError(error: ErrorType) {
        when {
            viewModel.isBiometricErrorIgnored(error) -> {
                viewModel.movePendingRibbonsToDisplayQueue()
            }

            error == ErrorType.BIOMETRICS_CHANGED -> {
                showBiometricsChangedDialog()
                viewModel.disableBiometrics()
            }

            error == ErrorType.LOCKOUT -> {
                sharedViewModel.setWasBiometricsLockedOut(true)
                openPinFlow()
            }

            else -> {
                openPinFlow()
            }
        }
    }

    override fun hideProgress() {}

    /**
     * Runs on every start, so an inactive sensor sends the user to the PIN flow even when
     * returning to this screen.
     */
    override fun onStart() {
        super.onStart()
        if (isBiometricNotActive()) {
            openPinFlow()
        }
    }

    /**
     * Each resume refreshes the screen and auto-login, and asks for the next ribbon.
     */
    override fun onResume() {
        super.onResume()
        refreshScreen()
        refreshAutoLogin()
        viewModel.getNextRibbonInfo()
    }

    override fun updateLoginScreen() {
        viewModel.recalculateCombinedVisibility()
    }

    /**
     * Runs only when the feature flag is on and BraraVio is not yet loaded. It is called from both
     * onViewCreated and onResume, so a first display can request biometric data twice.
     */
    override fun refreshAutoLogin() {
        if (isFeatureFlagEnabled() && !isBraraVioLoaded()) {
            viewModel.getBiometricData()
        }
    }
}
