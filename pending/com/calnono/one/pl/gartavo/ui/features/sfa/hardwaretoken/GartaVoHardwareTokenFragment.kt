/*
 * Runs the hardware-token step of a second-factor setup as a Compose screen. On attach it takes
 * its dependencies from the application component. When the view is created it records the screen,
 * starts observing its own view model and the verification-sheet events, and asks the token view
 * model for a challenge and confirmation code, using models held by a view model it shares with
 * the parent fragment. The user types a code into the body view, and the next button submits it
 * for registration confirmation. Errors, biometric results and close or back actions go to
 * injected handlers and navigation.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken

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
import analytics2.AnalyticsTracker
import app.apierror.ResultCode
import app.apierror.ResultCode.ResultCodeEight
import app.apierror.ResultCode.ResultCodeNine
import app.apierror.ResultCode.ResultCodeTwo
import biometric.BiometricCryptoHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.gartavo.ui.features.GartaVoViewModel
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaBodyView
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaErrorView
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaEventHandler
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaNavigation
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaTokenCodeListener
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaTrustedActions
import com.calnono.one.pl.gartavo.ui.features.sfa.SfaVerificationSheetEventHandler
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidationState
import com.calnono.one.pl.domain.tracker.TrackerTagPoland
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.gartavo.GartaVoNextButton
import app.viewmodel2.ViewModelFactory
import app.di.GartaVoInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import viewlogging.ViewLogger

/**
 * Also serves as the biometric callback, the error view and the token-code listener, so those
 * collaborators report back into this fragment.
 */
class GartaVoHardwareTokenFragment :
    ComposeFragment(),
    BiometricCryptoHandler.Callback,
    GartaVoSfaErrorView,
    SfaTokenCodeListener {

    /**
     * Set by gartaVoInjector.inject in onAttach, so reading any of these before attach throws an
     * uninitialized-property error.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var stringResources: LocalizedStrings
    @Inject lateinit var topBarManager: OneTopBarManager
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var navigator: SfaNavigation
    @Inject lateinit var loadingManager: LoadingFragmentManager
    @Inject lateinit var alertManager: GartaVoSfaEventHandler

    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()
    /**
     * Lazy, so the handler and the view model it wraps are built on first use, which comes after
     * injection has set viewModelFactory.
     */
    private val alertController: SfaVerificationSheetEventHandler by lazy { SfaVerificationSheetEventHandler(hardwareTokenViewModel) }
    /**
     * The factory lambda runs on first access, so this delegate must not be read before onAttach
     * has injected viewModelFactory.
     */
    private val hardwareTokenViewModel: GartaVoHardwareTokenViewModel by viewModels { viewModelFactory }
    private val sheetController: SfaTrustedActions by lazy { SfaTrustedActions(hardwareTokenViewModel) }
    /**
     * Same type and owner as verificationSheetViewModel, so both delegates resolve to one
     * fragment-scoped instance, and both collectors in onViewCreated read its events flow.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()
    /**
     * Scoped to the parent fragment so the registration models survive across sibling steps;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val gartaVoViewModel: GartaVoViewModel by viewModels({
        requireParentFragment()
    })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the device trust component exposed by the application to inject dependencies.
        val gartaVoInjector = sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ComponentProvider>()
            .map { it.component }
            .filterIsInstance<GartaVoInjector>()
            .firstOrNull() ?: kotlin.run {
            // Thrown when the application context is not a ComponentProvider, or when its
            // component does not implement GartaVoInjector.
            throw IllegalStateException(
                "Unable to find bindings for ${GartaVoInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${GartaVoInjector::class.java.simpleName}>()`."
            )
        }

        // Injection runs in onAttach so every @Inject field is set before onViewCreated and
        // UI read them.
        gartaVoInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackScreen(
            classScreenName = TrackerTagPoland.TmaHardwareTokenAnalytics.SetUp.screenName,
            parameters = mapOf("referer" to TrackerTagPoland.TmaPinAnalytics.SetUp.screenName)
        )
        // Collection is set up before the challenge request is started below, so events from that
        // request have a collector waiting.
        observeViewModel()
        setupToolbar()
        val registerDeviceModel = gartaVoViewModel.registerDeviceModel
        val registerSoftwareTokenModel = gartaVoViewModel.registerSoftwareTokenModel
        // Both models come from earlier steps through the shared view model; if either is null,
        // the challenge is never requested and only a log line is written.
        if (registerDeviceModel != null && registerSoftwareTokenModel != null) {
            hardwareTokenViewModel.calculateChallengeAndSendConfirmationCode(
                registerDeviceModel,
                registerSoftwareTokenModel,
                gartaVoViewModel.label
            )
        } else {
            Logger.log(tag = "GartaVoHardwareTokenFragment", message = "registerDeviceModel is ${gartaVoViewModel.registerDeviceModel} registerSoftwareTokenModel is ${gartaVoViewModel.registerSoftwareTokenModel}")
        }

        // flowWithLifecycle pauses collection while the view is below STARTED and cancels it with
        // the view lifecycle, so sheet clicks are never handled against a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            verificationViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    renderVerificationEvent(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            verificationSheetViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    alertController.handleAlertEvent(event)
                }
        }
    }

    /**
     * The API error is always tracked first, then one sheet is chosen by its concrete ResultCode
     * subtype.
     */
    override fun showError(error: ResultCode) {
        alertManager.trackApiError(error.code, error.description, true)

        // For example, ResultCodeTwo and ResultCodeEight share the incorrect-data sheet,
        // ResultCodeNine gets the blocked-user sheet, and any other code falls back to the generic
        // sheet.
        when (error) {
            is ResultCodeTwo, is ResultCodeEight -> {
                alertManager.showIncorrectDataSheet(this)
            }
            is ResultCodeNine -> {
                alertManager.showUserBlockedSheet(this)
            }
            else -> {
                alertManager.showGenericErrorSheet(this)
            }
        }
    }

    /**
     * Forwards every event from the token view model to the alert handler with this fragment as
     * host and the flag set to true.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            hardwareTokenViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> alertManager.handleEvent(event, this@GartaVoHardwareTokenFragment, true) }
        }
    }

    /**
     * Only the secondary click acts, popping back through the parent's fragment manager; every
     * other sheet event is ignored here.
     */
    private fun renderVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent) {
            navigator.navigateBack(parentFragmentManager)
        }
    }

    /**
     * Explicitly runs the default body declared in BiometricCryptoHandler.Callback.
     */
    override fun onFailedPlaceholder() {
        super<BiometricCryptoHandler.Callback>.onFailedPlaceholder()
    }

    override fun onTokenCodeReceived(tokenCode: String) {
        hardwareTokenViewModel.updateToken(tokenCode)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by hardwareTokenViewModel.state.collectAsStateWithLifecycle()

        val showLoading = state.isShowLoading
        // Keyed on the loading flag, so the effect relaunches only when the flag flips, not on
        // every recomposition; when it is false the loader is hidden.
        LaunchedEffect(showLoading) {
            if (state.isShowLoading) {
                loadingManager.showFlameLoading(this@GartaVoHardwareTokenFragment)
            } else {
                loadingManager.hideLoading(this@GartaVoHardwareTokenFragment)
            }
        }

        // The next button lives in the bottom bar, so it stays pinned below the body content.
        Scaffold(
            modifier = Modifier.safeDrawingPadding(),
            containerColor = theme.decisionColors.background(),
            bottomBar = {
                GartaVoNextButton {
                    submitHardwareToken()
                }
            }
        ) { paddingValues ->
            GartaVoSfaBodyView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues),
                config = state.config,
                subtitle = stringResources.formatString(
                    state.config.subtitle,
                    StringReplacement.forValue().withText(state.token)
                ).toString(),
                sfaValue = state.sfaValue,
                validationError = state.validationError.getValidationErrorText()
            ) { added ->
                hardwareTokenViewModel.updateSfaValue(added)
            }
        }
    }

    /**
     * The click is tracked before the null check, so a tap is recorded even when no confirmation
     * request follows.
     */
    private fun submitHardwareToken() {
        analyticsTracker.trackEvent(
            classScreenName = TrackerTagPoland.TmaHardwareTokenAnalytics.SetUp.screenName,
            actionName = "click_continue"
        )

        val gartaVoInfoModel = gartaVoViewModel.gartaVoInfoModel
        val registerSoftwareTokenModel = gartaVoViewModel.registerSoftwareTokenModel
        if (gartaVoInfoModel != null && registerSoftwareTokenModel != null) {
            // The challenge step used registerDeviceModel, but confirmation needs
            // gartaVoInfoModel; the method string is fixed for this token type.
            hardwareTokenViewModel.confirmRegistration(
                gartaVoInfoModel,
                registerSoftwareTokenModel,
                "TOKEN_TIME_CHALLENGE_RESPONSE"
            )
        } else {
            Logger.log(tag = "GartaVoHardwareTokenFragment", message = "gartaVoInfoModel is ${gartaVoViewModel.gartaVoInfoModel} registerSoftwareTokenModel is ${gartaVoViewModel.registerSoftwareTokenModel}")
        }
    }

    /**
     * Any biometric error type leads to the same continue action; errorType itself is not
     * inspected.
     */
    override fun onError(errorType: ErrorType) {
        sheetController.onContinue()
    }

    /**
     * The biometric result string is handed over as the submitted token.
     */
    override fun onSuccess(result: String) {
        sheetController.onTokenSubmitted(result)
    }

    /**
     * A when expression over the enum with no else branch, so adding a CodeValidationState
     * constant forces this mapping to be updated to compile.
     */
    private fun CodeValidationState.getValidationErrorText(): String? {
        return when (this) {
            CodeValidationState.VALID -> null
            // Blank and too-short codes show the same message.
            CodeValidationState.CODE_BLANK,
            CodeValidationState.CODE_TOO_SHORT -> stringResources.getString(ResourceIds.resourceIdCodeError).toString()
        }
    }

    private fun setupToolbar() {
        // setClosableMode may return null, in which case no toolbar property or close listener is
        // set.
        topBarManager.setClosableMode()?.let { topBar ->
            with(topBar) {
                setToolbarVisible(true)
                setTitle(getString(ResourceIds.resourceIdTitle))
                setBackVisible(true)
                setInfoIconVisible()
                // Closing logs the top bar's view id and moves to the next step through the child
                // fragment manager, while the sheet's secondary action goes back through the
                // parent's.
                topBarManager.setCloseListener(this@GartaVoHardwareTokenFragment) {
                    ViewLogger.logWithViewId(topBar, "[zaufanie]zamknięcie/Close button")
                    navigator.navigateToNextStep(childFragmentManager)
                }
            }
        }
    }
}
