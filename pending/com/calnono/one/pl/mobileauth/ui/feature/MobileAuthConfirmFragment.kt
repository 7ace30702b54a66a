/*
 * Runs the mobile authorization confirmation screen. It draws a Compose view from the confirm view
 * model's state and turns that model's events into result bottom sheets, toasts or global error
 * handling. It reports outcomes through the shared status handler and, in web view flows, through
 * a fragment result. Challenge data moves from the container view model, which is scoped to the
 * parent fragment, into the confirm view model, which then starts its countdown. On the biometric
 * path, a click asks the model for a token, the DecryptTokenRequest event hands that token to the
 * biometric handler, and onSuccess sends the handler's output back to confirmChallenge.
 * Dependencies are injected in onAttach, so they must not be read earlier.
 */
package com.calnono.one.pl.mobileauth.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.DrawableIds
import app.common.time.Timestamped
import app.datetime.gapBetween
import app.common.view.popBackStackIfAdded
import app.logging4.Logger2.logWithCallStack
import app.mobileauth.confirm.MobileAuthConfirmAction
import app.mobileauth.setMobileAuthResult
import app.pl.mobileauth.MobileAuthStatusHandler
import app.resources5.LocalizedStrings
import localization.R
import app.viewmodel2.ViewModelFactory
import app.auth.pending.MobileAuthPendingChallengeModel
import app.ui.wrapper.FlameImage
import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import biometric.BiometricCryptoHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibility
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.velrero.tagging.VelreRoTag
import com.calnono.one.pl.domain.mobileauth.PolandMobileAuthTransactionStatus
import com.calnono.one.pl.mobileauth.domain.model.MobileAuthViewInvoker
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerViewModel
import com.calnono.one.pl.mobileauth.ui.feature.model.MobileAuthBottomSheetType
import com.calnono.one.pl.mobileauth.ui.feature.model.WebViewMobileAuthResult
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import pl.vellato.di.MobileAuthInjector
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.launch
import component.ComponentProvider
import theme.FlameTheme

/**
 * Implements BiometricCryptoHandler.Callback, so onSuccess and onError receive the results of the
 * authenticateToEncrypt call made in decryptBiometricsToken. The overridden stringLoader and
 * verificationViewModel satisfy members declared by its supertypes.
 */
class MobileAuthConfirmFragment : ComposeFragment(), BiometricCryptoHandler.Callback, MobileAuthSheetHost {

    /**
     * Every injected field is lateinit and set only by injector.inject in onAttach; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var biometricsService: BiometricCryptoHandler

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Its date is the "now" from which the challenge's expiration gap is measured in
     * applyPendingChallenge.
     */
    @Inject
    lateinit var serverTimeProvider: Timestamped

    /**
     * Shared handler whose onStatusChanged lambda receives the final transaction status; every
     * call here uses ?.invoke, so nothing is reported once onDestroy has nulled it.
     */
    @Inject
    lateinit var resultCallback: MobileAuthStatusHandler

    /**
     * Scoped to this fragment; its events carry the bottom sheet clicks collected in onViewCreated
     * and filtered in handleBottomSheetEvent.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    // ViewModels
    private val confirmViewModel by viewModels<MobileAuthConfirmViewModel> {
        // The factory is read lazily on first access of the view model, so the view model must not
        // be touched before onAttach has injected the factory.
        viewModelFactory
    }

    /**
     * Owned by the parent fragment, so flow flags (webView, valsarexAuth, blikBeforeLogin),
     * challenge data and viewInvoker are shared with it; requireParentFragment throws if this
     * fragment is not nested in another.
     */
    private val containerViewModel by viewModels<MobileAuthContainerViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Set by applyPendingChallenge to the computed remaining time, or to null when none could be
     * derived; it holds 0 before any challenge arrives.
     */
    private var remainingMillis: Long? = 0L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is MobileAuthInjector } as? MobileAuthInjector
        // No application component implementing MobileAuthInjector ends attachment with an
        // IllegalStateException; because error returns Nothing, the injector is smart-cast to
        // non-null for the inject call.
        if (injector == null) {
            val simpleName = MobileAuthInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the status listener so this fragment's later ?.invoke calls become no-ops once it
        // is destroyed.
        resultCallback.onStatusChanged = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the screen view again.
        trackStepNumber()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the collectors before the challenge is restored. If userData already holds a
        // value, restorePendingChallenge applies it immediately, and the LiveData observer
        // delivers it again once the view reaches STARTED, so applyPendingChallenge can run twice
        // for the same challenge.
        observe()
        restorePendingChallenge()

        // The container's valsaRex flag is copied into the confirm view model on every view
        // creation.
        confirmViewModel.fromValsarex = containerViewModel.valsarexAuth

        // The returned toolbar is not used; when the manager has no toolbar, nothing is changed.
        setupToolbar()

        val events = verificationViewModel.events
        val owner = viewLifecycleOwner
        // Collected in the view lifecycle's scope through flowWithLifecycle, so sheet events are
        // handled only while the view is at least STARTED and stop when the view is destroyed.
        owner.lifecycleScope.launch {
            events
                .flowWithLifecycle(owner.lifecycle)
                .collect { event ->
                    handleBottomSheetEvent(event)
                }
        }
    }

    /**
     * Every failure is logged with its type name before being mapped to a visible reaction.
     */
    override fun onError(errorType: ErrorType) {
        logWithCallStack(
            MobileAuthConfirmFragment::class.java.simpleName,
            "cannot decrypt biometrics token, error type is ${errorType.name}"
        )

        when (errorType) {
            // Cancellations and UNABLE_TO_PROCESS leave the screen as it is, with no toast.
            ErrorType.USER_CANCELED,
            ErrorType.NEGATIVE_BUTTON_CLICKED,
            ErrorType.UNABLE_TO_PROCESS -> Unit
            // Changed biometrics get their own message string; the icon, size and top position are
            // the same as in the generic branch.
            ErrorType.BIOMETRICS_CHANGED -> {
                val toastData = ToastDataBuilder().apply {
                    setIcon(
                        ToastIconBuilder().apply {
                            setImage(FlameImage.Resource(DrawableIds.toast_icon))
                            setSize(32.dp)
                        }.build()
                    )
                    setLabel(
                        stringLoader.getString(R.string.biometrics_not_available_duplicate)
                            .toAnnotatedString()
                    )
                    setPosition(FlameToastViewPosition.Top)
                }.build()
                showToast(
                    toastData,
                    ToastAccessibilityBuilder().apply {
                        setToastContentDescription(
                            stringLoader.getString(R.string.biometrics_not_available_duplicate)
                                .toString()
                        )
                        setActionLinkContentDescription(
                            stringLoader.getString(R.string.modules_close_label)
                                .toString()
                        )
                    }.build()
                )
            }

            else -> {
                // Any other error type shows the generic biometrics not available toast.
                val toastData = ToastDataBuilder().apply {
                    setIcon(
                        ToastIconBuilder().apply {
                            setImage(FlameImage.Resource(DrawableIds.toast_icon))
                            setSize(32.dp)
                        }.build()
                    )
                    setLabel(
                        stringLoader.getString(R.string.biometrics_not_available).toAnnotatedString()
                    )
                    setPosition(FlameToastViewPosition.Top)
                }.build()
                showToast(
                    toastData,
                    ToastAccessibilityBuilder().apply {
                        setToastContentDescription(
                            stringLoader.getString(R.string.biometrics_not_available).toString()
                        )
                        setActionLinkContentDescription(
                            stringLoader.getString(R.string.modules_close_label)
                                .toString()
                        )
                    }.build()
                )
            }
        }
    }

    /**
     * The string produced by authenticateToEncrypt for the requested token is sent as a BIOMETRICS
     * confirmation; the outcome comes back as an event on eventFlow.
     */
    override fun onSuccess(result: String) {
        confirmViewModel.confirmChallenge(
            authMode = "BIOMETRICS",
            token = result
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by confirmViewModel.uiStateFlow.collectAsStateWithLifecycle()

        // Biometrics are offered only if the model allows them and the sensor is ACTIVE. For
        // example, a model value of true with an inactive sensor reaches the view as false.
        val resolvedUiState = uiState.copy(
            biometricsAvailable = uiState.biometricsAvailable && isBiometricsActive()
        )

        // Keyed on isLoading, so the effect runs again only when the flag flips; the first
        // composition with false still calls hideLoading.
        LaunchedEffect(resolvedUiState.isLoading) {
            if (resolvedUiState.isLoading) {
                loadingManager.showFlameLoading(this@MobileAuthConfirmFragment)
            } else {
                loadingManager.hideLoading(this@MobileAuthConfirmFragment)
            }
        }

        val containerModifier = Modifier
            .a()
            .background(color = FlameConfigState.config.decisionColors.background())

        // Details need the container flag and a non-blank description; a null userData makes
        // isNullOrBlank true, so the details stay hidden.
        val showDetails = containerViewModel.detailsVisible &&
            !containerViewModel.userData.value?.description.isNullOrBlank()

        MobileAuthConfirmView(
            modifier = containerModifier,
            state = resolvedUiState,
            showDetails = showDetails,
            onPinChange = { pin ->
                confirmViewModel.onPinChanged(pin)
                if (pin.length == 4) {
                    // Checked on every change, so deleting the fourth digit and typing it again
                    // tracks the fill event again.
                    trackFillPin()
                }
            },
            onBiometricsClick = {
                trackBiometricsClick()
                submitBiometrics()
            },
            onCancel = ::handleCancel
        )
    }

    /**
     * Each confirm view model event maps to a sheet, an error, a biometric prompt or a result
     * report. Collection uses the fragment's own lifecycleScope and lifecycle, so events arrive
     * only while the fragment is STARTED.
     */
    private fun observe() {
        lifecycleScope.launch {
            confirmViewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    when (event) {
                        is MobileAuthConfirmAction.Idle -> {
                            // In web view flows, the fragment result is set before the sheet is
                            // shown, so the caller receives FAILED whatever the user then clicks.
                            if (containerViewModel.webView) {
                                setMobileAuthResult(
                                    this@MobileAuthConfirmFragment,
                                    WebViewMobileAuthResult.FAILED
                                )
                            }
                            handleBottomSheetType(MobileAuthBottomSheetType.AUTH_ERROR)
                        }

                        is MobileAuthConfirmAction.Expired -> {
                            // An expired challenge reports TIMEOUT to web view callers and shows
                            // the time expired sheet.
                            if (containerViewModel.webView) {
                                setMobileAuthResult(
                                    this@MobileAuthConfirmFragment,
                                     WebViewMobileAuthResult.TIMEOUT
                                )
                            }
                            handleBottomSheetType(MobileAuthBottomSheetType.TIME_EXPIRED)
                        }

                        is MobileAuthConfirmAction.Confirmed -> {
                            // A confirmed challenge shows the LEAVE sheet; its primary click maps
                            // to CANCELED in handleBottomSheetEvent.
                            handleBottomSheetType(MobileAuthBottomSheetType.LEAVE)
                        }

                        is MobileAuthConfirmAction.GlobalError -> {
                            // Passes the error type to the global handler in handleError.
                            showGlobalError(event.error)
                        }

                        is MobileAuthConfirmAction.Cancelled -> {
                            if (containerViewModel.webView) {
                                setMobileAuthResult(
                                    this@MobileAuthConfirmFragment,
                                    WebViewMobileAuthResult.SUCCESS
                                )
                            }
                            handleBottomSheetType(MobileAuthBottomSheetType.AUTH_SUCCESS)
                        }

                        is MobileAuthConfirmAction.Retried -> {
                            notifyAuthSuccess()
                        }

                        is MobileAuthConfirmAction.DecryptTokenRequest -> {
                            // Second step of the biometric path: the token requested in
                            // submitBiometrics now goes to the system prompt.
                            decryptBiometricsToken(token = event.token)
                        }
                    }
                }
        }

        // Tied to the view lifecycle: each new challenge value is applied again, for example after
        // deviceInfoAndLogin loads one, and the observer is removed when the view is destroyed.
        containerViewModel.userData.observe(viewLifecycleOwner) { challenge ->
            applyPendingChallenge(challenge)
        }
    }

    private fun setupToolbar(): GenericToolbar? {
        return toolbarManager.toolbar()?.apply {
            setToolbarVisible()
            setTitle(getString(R.string.app_data_title))
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * With no cached challenge, the container is asked to load one, and the userData observer
     * applies it when it arrives.
     */
    private fun restorePendingChallenge() {
        val challenge = containerViewModel.userData.value
        if (challenge != null) {
            applyPendingChallenge(challenge)
        } else {
            containerViewModel.deviceInfoAndLogin()
        }
    }

    /**
     * Stores the challenge, then works out how long it has left before starting the model's
     * countdown.
     */
    private fun applyPendingChallenge(pendingChallengeModel: MobileAuthPendingChallengeModel) {
        confirmViewModel.challenge = pendingChallengeModel

        // A stored positive time is used only in the valsaRex and BLIK flows, else it comes from the expiration date
        val storedTime = containerViewModel.userId
        // The stored value wins only in the valsaRex or BLIK-before-login flows when it is
        // positive; for example, 90000 gives a 90-second countdown. A stored 0 or null falls
        // through to parsing expirationTime. A missing or unparseable expiration gives null.
        val remainingTime =
            if ((containerViewModel.valsarexAuth || containerViewModel.blikBeforeLogin) &&
                storedTime != null && storedTime > 0L
            ) {
                storedTime
            } else {
                val expirationDate = timeManager.parseDate(
                    confirmViewModel.challenge?.expirationTime,
                    TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
                )
                expirationDate?.let {
                    timeManager.gapBetween(serverTimeProvider.date, expirationDate)
                }
            }

        remainingMillis = remainingTime

        // A null remaining time starts no view model countdown.
        remainingTime?.let {
            val duration = it.toDuration(DurationUnit.MILLISECONDS)
            confirmViewModel.startCountdown(duration)
        }

        startCountdown()
    }

    /**
     * In the BLIK-before-login flow, a success closes the module and reports SUCCESS directly,
     * with no sheet. Every other combination shows the sheet for the given type.
     */
    private fun handleBottomSheetType(type: MobileAuthBottomSheetType) {
        if (containerViewModel.blikBeforeLogin && type == MobileAuthBottomSheetType.AUTH_SUCCESS) {
            navigator.closeModule()
            resultCallback.onStatusChanged?.invoke(PolandMobileAuthTransactionStatus.SUCCESS)
        } else {
            showBottomSheet(this, type)
        }
    }

    private fun handleBottomSheetEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Sheets are told apart only by their keys, so events whose key lacks this substring are
        // ignored.
        if (!event.key.contains("MobileAuthBottomSheetFragment")) return

        // Only primary clicks act; other sheet events are dropped.
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent) {
            // Only the valsaRex and BLIK-before-login flows report a status here. The substrings
            // are checked in order and the first match wins; a key matching none reports CANCELED.
            if (containerViewModel.valsarexAuth || containerViewModel.blikBeforeLogin) {
                resultCallback.onStatusChanged?.invoke(
                    when {
                        event.key.contains("AUTH_ERROR") -> PolandMobileAuthTransactionStatus.FAILED
                        event.key.contains("AUTH_SUCCESS") -> PolandMobileAuthTransactionStatus.SUCCESS
                        event.key.contains("TIME_EXPIRED") -> PolandMobileAuthTransactionStatus.TIMEOUT
                        event.key.contains("LEAVE") -> PolandMobileAuthTransactionStatus.CANCELED
                        else -> PolandMobileAuthTransactionStatus.CANCELED
                    }
                )
            }
            // In the valsaRex flow the fragment is left on the back stack after the primary
            // click; every other flow pops it.
            if (!containerViewModel.valsarexAuth) {
                // Removes this fragment only if it is still added.
                popBackStackIfAdded()
            }
        }
    }

    private fun isBiometricsActive(): Boolean {
        return biometricsService.sensorState == SensorState.ACTIVE
    }

    /**
     * When the device cannot authenticate, the AUTH_ERROR sheet is shown without a prompt.
     * Otherwise, the outcome arrives later in onSuccess or onError, with BIO_TOKEN_KEY as the data
     * tag.
     */
    private fun decryptBiometricsToken(token: String) {
        if (biometricsService.canAuthenticate()) {
            biometricsService.authenticateToEncrypt(
                activity = requireHostActivity(),
                data = token,
                dataTag = BIO_TOKEN_KEY,
                callback = this
            )
        } else {
            handleBottomSheetType(MobileAuthBottomSheetType.AUTH_ERROR)
        }
    }

    private fun startCountdown() {
        confirmViewModel.verifyBiometrics()
    }

    /**
     * Does nothing when authentication is unavailable. Otherwise, the model's answer comes back as
     * a DecryptTokenRequest event in observe.
     */
    private fun submitBiometrics() {
        if (biometricsService.canAuthenticate()) {
            confirmViewModel.getEncryptedToken()
        }
    }

    /**
     * Sets the web view result, finishes authorization in the model, then reports SUCCESS to any
     * listener still attached.
     */
    private fun notifyAuthSuccess() {
        if (containerViewModel.webView) {
            setMobileAuthResult(this, WebViewMobileAuthResult.SUCCESS)
        }

        confirmViewModel.finishAuthorization()
        resultCallback.onStatusChanged
            ?.invoke(PolandMobileAuthTransactionStatus.SUCCESS)
    }

    /**
     * The cancel click is tracked before the model handles it; the resulting outcome arrives as an
     * event.
     */
    private fun handleCancel() {
        trackCancelClick()
        confirmViewModel.onCancel()
    }

    private fun showGlobalError(globalError: GlobalErrorType) {
        errorHandler.handleError(this, globalError)
    }

    /**
     * The empty interaction builder leaves all interaction settings at the builder's defaults.
     */
    private fun showToast(data: ToastData, accessibilityData: ToastAccessibility) {
        FlameToastManager.show(
            fragment = this,
            data = data,
            accessibility = accessibilityData,
            interaction = ToastInteractionBuilder().apply { }.build(),
        )
    }

    /**
     * Like the other track methods, this one reports only when the screen was opened by
     * CHANGE_MAGIC; every other invoker is a no-op.
     */
    private fun trackBiometricsClick() {
        when (containerViewModel.viewInvoker) {
            MobileAuthViewInvoker.CHANGE_MAGIC -> analyticsTracker.trackEvent(
                "/change_password/mobile_authorization",
                VelreRoTag.MobileAuthorization.Event.CLICK_BIOMETRICS.eventName
            )

            else -> Unit
        }
    }

    private fun trackCancelClick() {
        when (containerViewModel.viewInvoker) {
            MobileAuthViewInvoker.CHANGE_MAGIC -> analyticsTracker.trackEvent(
                "/change_password/mobile_authorization",
                VelreRoTag.MobileAuthorization.Event.CLICK_CANCEL.eventName
            )

            else -> Unit
        }
    }

    private fun trackFillPin() {
        when (containerViewModel.viewInvoker) {
            MobileAuthViewInvoker.CHANGE_MAGIC -> analyticsTracker.trackEvent(
                "/change_password/mobile_authorization",
                VelreRoTag.MobileAuthorization.Event.FILL_PIN.eventName
            )

            else -> Unit
        }
    }

    /**
     * Reports the screen as step "2" of the change password path.
     */
    private fun trackStepNumber() {
        when (containerViewModel.viewInvoker) {
            MobileAuthViewInvoker.CHANGE_MAGIC -> analyticsTracker.trackScreen(
                "/change_password/mobile_authorization",
                mapOf("stepNumber" to "2")
            )

            else -> Unit
        }
    }

    private companion object {
        /**
         * Tag passed as dataTag to authenticateToEncrypt to label the token being processed.
         */
        const val BIO_TOKEN_KEY = "BIO_TOKEN_KEY"
    }
}
