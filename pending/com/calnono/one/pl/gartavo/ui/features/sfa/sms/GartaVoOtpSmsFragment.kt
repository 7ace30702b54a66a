/*
 * Runs the SMS-code confirmation step of an app activation flow as a Compose screen inside a
 * fragment. When the view is created, it asks the OTP view model to compute a challenge and send a
 * confirmation code, using registration models from a state holder owned by the parent fragment.
 * The user types the code, or an SMS listener fills it in, and the continue button confirms the
 * registration. Error codes reported through the error-view interface pick which sheet appears,
 * and sheet events are collected only while the view lifecycle is started. SMS listening is
 * registered in onResume and removed in onPause.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.sms

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.apierror.ResultCode
import biometric.BiometricCryptoHandler
import app.gartavo.GartaVoNextButton
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.gartavo.ui.features.GartaVoStateHolder
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaBodyView
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaErrorView
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaEventHandler
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaNavigation
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaTrustedActions
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaVerificationSheetEventHandler
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidationState
import com.calnono.one.pl.domain.tracker.TrackerTagPoland
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.di.GartaVoInjector
import errorlog.logWithThrowable
import app.ids3.IconKeys
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import otp.OtpRegistrar
import app.resources5.LocalizedStrings
import resources.ResourceIds
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import sms.otp.OtpListener
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class GartaVoOtpSmsFragment : ComposeFragment(), OtpListener, BiometricCryptoHandler.Callback, GartaVoSfaErrorView {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sheetManager: OtpRegistrar

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var navigator: SfaNavigation

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var alertHandler: GartaVoSfaEventHandler

    private val alertViewModel by viewModels<VerificationSheetViewModel>()
    private val renderViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * The factory is a lateinit injected field, so this delegate must not be read before onAttach
     * has run injection.
     */
    private val otpViewModel: GartaVoOtpSmsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment so that registration models written by earlier steps are
     * visible here; requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val gartaVoViewModel: GartaVoStateHolder by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Lazy, so the OTP view model, and with it the injected factory, is first touched on use
     * rather than when the fragment is constructed.
     */
    private val resultHandler: SfaTrustedActions by lazy {
        SfaTrustedActions(otpViewModel)
    }

    /**
     * Also lazy, for the same reason as resultHandler; it receives alert-sheet events collected in
     * onViewCreated.
     */
    private val alertEventHandler: SfaVerificationSheetEventHandler by lazy {
        SfaVerificationSheetEventHandler(otpViewModel)
    }


    /**
     * Called once from onViewCreated, which runs before the first onResume registers the listener.
     */
    private fun initSmsRetriever() {
        sheetManager.release(requireContext())
    }

    private fun resumeSmsRetriever() {
        // Passes this fragment as the OtpListener, so a received SMS code reaches onOtpReceived
        // while the fragment is resumed.
        sheetManager.register(requireHostActivity(), this)
    }

    private fun pauseSmsRetriever() {
        sheetManager.unregister(requireHostActivity())
    }

    private fun onContinueClick() {
        Logger.logInfo("[zaufanie]Dalej na ekranie potwierdzenia aktywacji aplikacji przez smsKod/Forward on a screen with smsCode confirmation")
        tracker.trackEvent(TrackerTagPoland.TmaSmsAnalytics.SetUp.screenName, "click_continue")
        val gartaVoInfoModel = gartaVoViewModel.gartaVoInfoModel
        val registerSoftwareTokenModel = gartaVoViewModel.registerSoftwareTokenModel

        // If either model is missing, no request is sent; only a log with both values is written,
        // and the screen stays as it is.
        if (gartaVoInfoModel != null && registerSoftwareTokenModel != null) {
            otpViewModel.confirmRegistration(gartaVoInfoModel, registerSoftwareTokenModel, "SMS_CODE")
        } else {
            logWithThrowable("GartaVoHardwareTokenFragment", "gartaVoInfoModel is ${gartaVoViewModel.gartaVoInfoModel} registerSoftwareTokenModel is ${gartaVoViewModel.registerSoftwareTokenModel}")
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // restarts collection when it returns to that state.
            otpViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                alertHandler.handleEvent(it, this@GartaVoOtpSmsFragment, false)
            }
        }
    }

    private fun renderVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        // The key matches the one passed in showExpiredDialog, so any event from the expired sheet
        // navigates back; events from other sheets navigate back only on a secondary click.
        when (event.key) {
            "GartaVoOtpSmsExpiredFragment" -> navigateBack()
            else -> dismissOnCancel(event)
        }
    }

    private fun dismissOnCancel(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) {
            navigator.navigateBack(parentFragmentManager)
        }
    }

    private fun navigateBack() {
        navigator.navigateBack(parentFragmentManager)
    }

    private fun setupToolbar() {
        // setClosableMode may return null, in which case none of the toolbar setup or the close
        // action is applied.
        topBarManager.setClosableMode()?.apply {
            setToolbarVisible(true)
            setTitle(getString(ResourceIds.gartaVoSmsTitle))
            setBackVisible(true)
            setInfoIconVisible()
            topBarManager.setCloseAction(this@GartaVoOtpSmsFragment) {
                onToolbarCloseClicked(this)
            }
        }
    }

    /**
     * Close goes through navigateToNextStep with this fragment's child manager, not through the
     * parent manager used by the back paths.
     */
    private fun onToolbarCloseClicked(bar: OneTopBar) {
        Logger.logWithViewId(bar, "[zaufanie]zamknięcie/Close button")
        navigator.navigateToNextStep(childFragmentManager)
    }

    private fun showExpiredDialog() {
        showVerificationSheet(stringProvider, "GartaVoOtpSmsExpiredFragment", ResourceIds.expiredSheetTitle, ResourceIds.expiredSheetDescription, ResourceIds.expiredSheetButton, IconKeys.expiredSheetIcon)
    }

    private fun getValidationErrorMessage(validationError: CodeValidationState): String? {
        // The when has no else branch, so a new CodeValidationState value will not compile until
        // it is handled here. Blank and too-short codes share one message, and VALID gives null,
        // which the body view receives as no error.
        return when (validationError) {
            CodeValidationState.CODE_BLANK, CodeValidationState.CODE_TOO_SHORT -> stringProvider.getString(ResourceIds.codeValidationError).toString()
            CodeValidationState.VALID                                          -> null
        }
    }

    override fun onError(errorType: ErrorType) {
        resultHandler.activateBiometrics()
    }

    override fun showError(error: ResultCode) {
        // Every error is tracked before a sheet is chosen. For example, ResultCodeSix opens the
        // expired sheet, ResultCodeEight or ResultCodeTwo the incorrect-data sheet, ResultCodeNine
        // the blocked-user sheet, and anything else the generic sheet.
        alertHandler.trackApiError(error.code, error.description, true)
        when (error) {
            is ResultCode.ResultCodeSix -> {
                showExpiredDialog()
            }

            is ResultCode.ResultCodeEight, is ResultCode.ResultCodeTwo -> {
                alertHandler.showIncorrectDataSheet(this)
            }

            is ResultCode.ResultCodeNine -> alertHandler.showUserBlockedSheet(this)
            else                         -> alertHandler.showGenericErrorSheet(this)
        }
    }

    override fun onOtpReceived(otp: String) {
        // Dashes are removed before the value is auto-filled, so "123-456" becomes "123456"; other
        // characters pass through unchanged.
        otpViewModel.updateSfaValueAutoFill(otp.filter { it != '-' })
    }

    /**
     * Biometric callback result is handed to SfaTrustedActions as the submitted token.
     */
    override fun onSuccess(result: String) {
        resultHandler.onTokenSubmitted(result)
    }


    @Composable
    override fun UI(theme: FlameTheme) {
        val state by otpViewModel.state.collectAsStateWithLifecycle()
        // Keyed on showLoading, so the effect runs again only when the flag flips; this shows or
        // hides the loader once per change, not on every recomposition.
        LaunchedEffect(state.showLoading) {
            if (state.showLoading) loadingManager.showFlameLoading(this@GartaVoOtpSmsFragment)
            else loadingManager.hideLoading(this@GartaVoOtpSmsFragment)
        }

        // The continue button sits in the bottom bar, and the padding values from Scaffold keep
        // the body clear of it.
        Scaffold(
            modifier = Modifier.safeDrawingPadding(),
            bottomBar = {
                GartaVoNextButton(onClick = { onContinueClick() })
            },
            containerColor = theme.getDecisionColors().background,
        ) { paddingValues ->
            GartaVoSfaBodyView(
                Modifier.fillMaxWidth().padding(paddingValues),
                state.config,
                stringProvider.getString(state.config.subtitle).toString(),
                state.sfaValue,
                getValidationErrorMessage(state.validationState),
                state.isEnabled,
            ) { otpViewModel.updateSfaValue(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component; a missing binding is a setup error.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<GartaVoInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = GartaVoInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Injection happens right after super.onAttach, before onViewCreated reads any injected
        // field or view model.
        injector.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause means an SMS that arrives while the screen is not resumed is not
        // delivered to this fragment.
        pauseSmsRetriever()
    }

    override fun onResume() {
        super.onResume()
        resumeSmsRetriever()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[zaufanie]Załadowano ekran potwierdzenia aktywacji aplikacji przez smsKod/Loaded screen of confirmation with smsCode")
        tracker.trackScreen(
            TrackerTagPoland.TmaSmsAnalytics.SetUp.screenName, mapOf(
                "referer" to TrackerTagPoland.TmaPinAnalytics.SetUp.screenName
            )
        )
        setupToolbar()
        // The event collector starts before the code request below, so events the view model emits
        // for that request can be handled here.
        observeViewModel()
        initSmsRetriever()

        val registerDeviceModel = gartaVoViewModel.registerDeviceModel
        val registerSoftwareTokenModel = gartaVoViewModel.registerSoftwareTokenModel

        if (registerDeviceModel != null && registerSoftwareTokenModel != null) {
            // The label from the shared state holder is passed along with both registration
            // models.
            otpViewModel.calculateChallengeAndSendConfirmationCode(registerDeviceModel, registerSoftwareTokenModel, gartaVoViewModel.label)
        } else {
            // As in onContinueClick, missing models only produce a log entry and no code is
            // requested.
            logWithThrowable("GartaVoHardwareTokenFragment", "registerDeviceModel is ${gartaVoViewModel.registerDeviceModel} registerSoftwareTokenModel is ${gartaVoViewModel.registerSoftwareTokenModel}")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events from the rendering sheet view model go to renderVerificationEvent, which
            // decides between back navigation and dismissal.
            renderViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                renderVerificationEvent(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Alert sheet events go to the handler built on the OTP view model, which acts on them
            // in that view model.
            alertViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                alertEventHandler.handleAlertEvent(it)
            }
        }


    }

}
