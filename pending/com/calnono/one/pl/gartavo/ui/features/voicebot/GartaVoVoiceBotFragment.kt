/*
 * Runs one step of a registration flow as a Compose screen with code entry plus call-me, contact
 * and continue actions. User input goes to GartaVoVoiceBotViewModel. Its state drives the UI, and
 * its one-off effects are turned here into toasts, bottom sheets, analytics events or results
 * handed to a GartaVoStateHolder owned by the parent fragment. The registration model is read from
 * that shared holder on view creation and on retry, so the parent must have set it before then.
 * Closing a tagged error sheet, or pressing the secondary action on a verification sheet, ends the
 * whole flow through the GartaVoFlow manager.
 */
package com.calnono.one.pl.gartavo.ui.features.voicebot

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics2.AnalyticsTracker
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastBehaviorBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastConfigBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.gartavo.ui.features.GartaVoStateHolder
import com.calnono.one.pl.gartavo.ui.features.voicebot.model.ErrorCodeType
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaIvrAnalytics
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaPinAnalytics
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import app.gartavo.GartaVoNextButton
import designsystem.R as DesignR
import theme.FlameTheme
import app.navigation6.GartaVoFlow
import injection.config.ComponentHolder
import app.apierror.ResultCode
import icons.IconSource
import injection.GartaVoComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.R
import log.Logger
import app.logging3.DynatraceLogger
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import text.textOf
import app.viewmodel2.ViewModelFactory

/**
 * Sheet keys matched in handleAlertEvent: a close event from a sheet shown with either tag ends
 * the flow, and untagged sheets do not take that path.
 */
private const val GENERIC_ERROR_TAG = "bottom_sheet_tag_generic_error"
private const val INCORRECT_DATA_TAG = "bottom_sheet_tag_incorrect_data"

/**
 * Has to be hosted as a child fragment, because sharedViewModel uses requireParentFragment and the
 * verification and finish sheets go through parentFragmentManager.
 */
class GartaVoVoiceBotFragment : ComposeFragment() {

    /**
     * Read lazily by the viewModel delegate, so it must be injected before viewModel is first
     * touched; onAttach does that ahead of onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigator: GlobalNavigator

    /**
     * Opens and closes the flow's sheets: the verification sheet, the parent-sheet hide and the
     * flow finish go through parentFragmentManager, while the exit sheet uses
     * childFragmentManager.
     */
    @Inject
    lateinit var bottomSheetManager: GartaVoFlow

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    private val viewModel: GartaVoVoiceBotViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Owned by the parent fragment, so one instance is shared with the parent; registerDeviceModel
     * is read from it, and SharedResult events are delivered to it.
     */
    private val sharedViewModel by viewModels<GartaVoStateHolder>(
        ownerProducer = { requireParentFragment() },
    )

    private val alertViewModel by viewModels<VerificationSheetViewModel>()

    private val verificationViewModel by viewModels<VerificationSheetViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .firstOrNull { it is GartaVoComponent } as? GartaVoComponent
            ?: throw IllegalStateException(
                "Unable to find bindings for " + GartaVoComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    GartaVoComponent::class.java.simpleName + ">()`.",
            )
        // The sequence holds only the application context; if that is not a ComponentHolder, or
        // its component is not a GartaVoComponent, the chain yields null and the exception above
        // is thrown instead of injecting.
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // While started, the keyboard resizes the window rather than panning it.
        requireHostActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        // Switched to pan on stop so the resize mode does not stay on the activity window after
        // this screen stops.
        requireHostActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo("[zaufanie]Załadowano ekran IVR/Loaded IVR screen")
        trackerManager.trackScreen(TmaIvrAnalytics.SetUp.screenName, mapOf("referer" to TmaPinAnalytics.SetUp.screenName))
        setupTopBar()
        observeViewModel()
        // Without the shared model the screen still renders, but the view model never receives
        // registration data; that case is only logged.
        val registerDeviceModel = sharedViewModel.registerDeviceModel
        if (registerDeviceModel != null) {
            viewModel.applyRegisterDevice(registerDeviceModel)
        } else {
            Logger.log("GartaVoVoiceBotFragment", "sharedViewModel.registerDeviceModel is null")
        }
        // Secondary-button clicks on verification sheets end the flow via renderVerificationEvent.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::renderVerificationEvent)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on the flag, so the effect restarts only when it flips; each change shows or hides
        // the loader once instead of on every recomposition.
        LaunchedEffect(state.isShowLoading) {
            if (state.isShowLoading) {
                loadingFragmentManager.showFlameLoading(this@GartaVoVoiceBotFragment)
            } else {
                loadingFragmentManager.hideLoading(this@GartaVoVoiceBotFragment)
            }
        }

        // The continue button sits in the bottom bar, and the scaffold padding is applied to the
        // content so the bar does not cover it.
        Scaffold(
            modifier = Modifier.a(),
            bottomBar = {
                GartaVoNextButton(
                    modifier = Modifier,
                    onClick = {
                        logger.sendMessage("[zaufanie]Dalej na ekranie IVR/Forward on IVR screen")
                        viewModel.onContinueClick()
                    }
                )
            },
            containerColor = theme.colors.background,
        ) { padding ->
            GartaVoVoiceBotView(
                modifier = Modifier.fillMaxSize().padding(padding),
                state = state,
                onCallMeClick = { onCallMeClicked() },
                onContactClick = { openHelpCenterContact() },
                onIvrCodeChange = { code ->
                    viewModel.updateCode(code)
                },
            )
        }
    }

    private fun observeViewModel() {
        // Effects are collected against the fragment lifecycle, while alert sheet events below use
        // the view lifecycle.
        viewModel.effects.collectInLifeCycle(this) { event ->
            dispatchViewModelEvent(event)
        }
        alertViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)
    }

    private fun dispatchViewModelEvent(event: GartaVoVoiceBotViewModel.Event) {
        // Each view-model effect maps to one UI action; SharedResult is not handled here but
        // forwarded to the parent-scoped holder.
        when (event) {
            is GartaVoVoiceBotViewModel.Event.ApiError -> handleApiError(event.error)
            is GartaVoVoiceBotViewModel.Event.GlobalError -> handleGlobalError(event.type)
            GartaVoVoiceBotViewModel.Event.ShowToast -> showToast()
            GartaVoVoiceBotViewModel.Event.ShowVerificationSheet -> showParentSheet()
            GartaVoVoiceBotViewModel.Event.HideParentSheet -> hideParentSheet()
            GartaVoVoiceBotViewModel.Event.GenericError -> onGenericError()
            is GartaVoVoiceBotViewModel.Event.SharedResult -> sharedViewModel.handleResult(event.result)
            GartaVoVoiceBotViewModel.Event.RetryRegistration -> retryRegistration()
        }
    }

    private fun onCallMeClicked() {
        logger.sendMessage("[zaufanie]Zadzwoń do mnie na ekranie IVR/Call me on IVR screen")
        viewModel.onCallMeClick()
    }

    private fun openHelpCenterContact() {
        navigator.goTo(HelpCenterNavigation.CONTACT)
    }

    private fun retryRegistration() {
        val registerDeviceModel = sharedViewModel.registerDeviceModel
        if (registerDeviceModel != null) {
            // A retry reuses the registrationId of the shared model; when that model is null
            // nothing is retried and only a log line is written.
            viewModel.retryRegistration(registerDeviceModel.registrationId)
        } else {
            Logger.log("GartaVoVoiceBotFragment", "sharedViewModel.registerDeviceModel is null")
        }
    }

    /**
     * Builds a closable toast shown at the top with the toast icon; the description goes both into
     * the toast data and, wrapped by textOf, into the config, while the close label is set only in
     * the config.
     */
    private fun showToast() {
        val modifier = Modifier.fillMaxWidth().wrapContentHeight()
        val dataBuilder = ToastDataBuilder()
        dataBuilder.showIcon(true)
        dataBuilder.title(getString(R.string.voicebot_toast_title))
        dataBuilder.description(getString(R.string.voicebot_toast_description))
        dataBuilder.closable(true)
        val toastData = dataBuilder.build()
        val configBuilder = ToastConfigBuilder()
        configBuilder.position(FlameToastViewPosition.Top)
        val iconBuilder = ToastIconBuilder()
        iconBuilder.source(IconSource.Drawable(DesignR.drawable.ic_toast))
        configBuilder.icon(iconBuilder.build())
        configBuilder.description(textOf(getString(R.string.voicebot_toast_description)))
        configBuilder.closeDescription(textOf(getString(R.string.voicebot_toast_close)))
        FlameToastManager.show(this, toastData, configBuilder.build(), modifier, ToastBehaviorBuilder().build())
    }

    private fun setupTopBar() {
        // reset() may return null, in which case none of the top-bar setup below runs.
        topBarManager.reset()?.run {
            setInfoIconVisible(true)
            setTitle(getString(R.string.pl_zaufane_urzadzenie_stepper_ivr_title))
            setBackVisible(true)
            setCloseButtonVisible()
            // The close button logs the action and opens the exit sheet in the child fragment
            // manager rather than ending the flow directly.
            topBarManager.setDrawerLayoutRef(this@GartaVoVoiceBotFragment) {
                logger.trackViewAction(this, "[zaufanie]zamknięcie/Close button")
                showChildSheet()
            }
            setAccessibilityTitle(
                resourceProvider.getString(
                    R.string.pl_zaufane_urzadzenie_stepper_ivr_title,
                ),
            )
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun renderVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Only a secondary click ends the flow; every other sheet event is ignored.
        when (event) {
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                onCancelClicked()
            }

            else -> Unit
        }
    }

    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Example: a FORBIDDEN_CODE error shows the incorrect-data sheet tagged
        // INCORRECT_DATA_TAG; when the user closes it, an event with that key arrives here and
        // handleDismissEvent finishes the flow. Events with any other key get no handling.
        when (event.key) {
            INCORRECT_DATA_TAG, GENERIC_ERROR_TAG -> {
                handleDismissEvent(event)
            }
        }
    }

    private fun handleDismissEvent(event: VerificationSheetViewModel.SheetEvent) {
        // For a tagged sheet only a close event ends the flow; other events from it do nothing
        // here.
        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
            onCancelClicked()
        }
    }

    private fun onGenericError() {
        showGenericErrorSheet()
    }

    private fun showParentSheet() = bottomSheetManager.showVerificationSheet(parentFragmentManager)

    private fun hideParentSheet() = bottomSheetManager.hideParentSheet(parentFragmentManager)

    private fun showChildSheet() = bottomSheetManager.showExitSheet(childFragmentManager)

    private fun onCancelClicked() {
        // The cancel is tracked before the flow is finished on the parent fragment manager.
        trackerManager.trackAction(TmaIvrAnalytics.SetUp.screenName, "click_cancel")
        bottomSheetManager.finishFlow(parentFragmentManager)
    }

    private fun showIncorrectDataSheet() = showVerificationSheet(
        resourceProvider = resourceProvider,
        tag = INCORRECT_DATA_TAG,
        titleRes = R.string.pl_zaufane_urzadzenie_ivrIncorrectCodeAlert_title,
        descriptionRes = R.string.pl_zaufane_urzadzenie_ivrIncorrectCodeAlert_description,
        continueRes = R.string.pl_generic_error_bottomSheet_primary_button_action,
    )

    /**
     * Passes no tag, unlike the incorrect-data and generic sheets.
     */
    private fun showNoConnectionSheet() = showVerificationSheet(
        resourceProvider = resourceProvider,
        titleRes = R.string.pl_zaufane_urzadzenie_generic_error_withoutConnection_title,
        descriptionRes = R.string.pl_zaufane_urzadzenie_generic_error_withoutConnection_description,
        continueRes = R.string.pl_generic_error_bottomSheet_primary_button_action,
    )

    private fun showGenericErrorSheet() = showVerificationSheet(
        resourceProvider = resourceProvider,
        tag = GENERIC_ERROR_TAG,
        titleRes = R.string.pl_generic_error_bottomSheet_title,
        descriptionRes =
            R.string.pl_zaufane_urzadzenie_generic_error_applicationNotWorking_description_vc_ivr,
        continueRes = R.string.pl_generic_error_bottomSheet_primary_button_action,
    )

    /**
     * Maps global error kinds to sheets: a server error tracks and shows the generic sheet, a
     * business error shows the incorrect-data sheet, and the second business kind tracks and shows
     * the no-connection sheet.
     */
    private fun handleGlobalError(errorType: GlobalErrorType) {
        errorHandler.handleError(
            context = this,
            error = errorType,
            onServerError = { reportAppNotWorking(this) },
            onBusinessError = { retryWithIncorrectData(this) },
            onBusinessErrorV2 = { reportNoConnection(this) },
        )
    }

    /**
     * Records the error text and its key in analytics first, then shows the untagged no-connection
     * sheet.
     */
    private fun reportNoConnection(context: GartaVoVoiceBotFragment) {
        context.trackErrorDescription(
            description = context.resourceProvider.getString(
                R.string.common_error_withoutConnection_title,
            ).toString(),
            descriptionKey = "generic_error_withoutConnection",
        )
        context.showNoConnectionSheet()
    }

    private fun retryWithIncorrectData(context: GartaVoVoiceBotFragment) {
        context.showIncorrectDataSheet()
    }

    /**
     * Same pattern as reportNoConnection, but it ends with the tagged generic sheet, whose close
     * event finishes the flow.
     */
    private fun reportAppNotWorking(context: GartaVoVoiceBotFragment) {
        context.trackErrorDescription(
            description =
                context.resourceProvider.getString(R.string.pl_login_alert_applicationNotWorking)
                    .toString(),
            descriptionKey = "pl_login_alert_applicationNotWorking",
        )
        context.showGenericErrorSheet()
    }

    private fun handleApiError(error: ResultCode) {
        // Every API error is tracked with its raw code and description before a sheet is chosen.
        trackApiError(error.code, error.description)
        // The code string is matched against ErrorCodeType values; for example, a code equal to
        // INTERNAL_SERVER_ERROR, GENERIC_BUSINESS_ERROR or IVR_SYS_INTERNAL_ERROR gets the same
        // server-error message. Only FORBIDDEN_CODE and unmatched codes show tagged sheets, so
        // only those close into a flow finish.
        when (error.code) {
            ErrorCodeType.CANNOT_ADD_RECORD.error -> {
                showVerificationSheet(
                    resourceProvider = resourceProvider,
                    titleRes = R.string.pl_generic_error_bottomSheet_title,
                    descriptionRes =
                        R.string.pl_zaufane_urzadzenie_voicebot_error_cannot_add_record,
                    continueRes = R.string.pl_generic_error_bottomSheet_primary_button_action,
                )
            }

            ErrorCodeType.INTERNAL_SERVER_ERROR.error,
            ErrorCodeType.GENERIC_BUSINESS_ERROR.error,
            ErrorCodeType.IVR_SYS_INTERNAL_ERROR.error,
            -> {
                showVerificationSheet(
                    resourceProvider = resourceProvider,
                    titleRes = R.string.pl_generic_error_bottomSheet_title,
                    descriptionRes =
                        R.string.pl_zaufane_urzadzenie_voicebot_error_server_error_message,
                    continueRes = R.string.pl_generic_error_bottomSheet_primary_button_action,
                )
            }

            ErrorCodeType.FORBIDDEN_CODE.error -> {
                showIncorrectDataSheet()
            }

            else -> {
                showGenericErrorSheet()
            }
        }
    }

    /**
     * Sends an "info" event on this screen with the fixed error_code value "1000" plus the shown
     * text and its resource key.
     */
    private fun trackErrorDescription(description: String, descriptionKey: String) {
        trackerManager.trackEvent(
            TmaIvrAnalytics.SetUp.screenName,
            "info",
            mapOf(
                "error_code" to "1000",
                "error_description" to description,
                "error_description_key" to descriptionKey,
            ),
        )
    }

    /**
     * Sends an "api_error" event carrying the server's code and description unchanged.
     */
    private fun trackApiError(code: String, description: String) {
        trackerManager.trackEvent(
            TmaIvrAnalytics.SetUp.screenName,
            "api_error",
            mapOf("error_code" to code, "error_description" to description),
        )
    }

    companion object
}
