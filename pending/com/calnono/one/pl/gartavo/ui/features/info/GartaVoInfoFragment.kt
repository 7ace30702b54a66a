/*
 * Shows the device details of the current device and lets the user register that device before
 * moving on to the PIN screen. Dependencies are injected in onAttach from the application's
 * component. In onStart the fragment copies the info model from a state holder owned by the parent
 * fragment into its own view model, then calls generateTKey with the Android ID. The Compose UI
 * reads the view model's state to toggle a loading overlay and fill the view. One-shot view
 * events, collected from onViewCreated, lead to error sheets, analytics or the PIN screen.
 */
package com.calnono.one.pl.gartavo.ui.features.info

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.apierror.ResultCode
import applog.AppLogger
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.gartavo.ui.features.GartaVoStateHolder
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaHomeAnalytics
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import app.config3.DeviceInfo
import app.di.GartaVoInjector
import app.ui.drawables.ColorIds
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation6.GartaVoFlow
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.ui.verification.VerificationSheetLauncher
import app.viewmodel2.ViewModelFactory

/**
 * Every injected field below stays uninitialised until onAttach runs injection, so no member may
 * touch them earlier.
 */
class GartaVoInfoFragment : ComposeFragment() {

    /**
     * These lateinit fields are set by injector.inject in onAttach, and reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var globalErrorHandler: GlobalErrorHandler
    @Inject lateinit var localizedStrings: LocalizedStrings
    @Inject lateinit var gartaVoFlow: GartaVoFlow
    @Inject lateinit var loadingFragmentManager: LoadingFragmentManager
    @Inject lateinit var oneTopBarManager: OneTopBarManager
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var deviceInfo: DeviceInfo

    /**
     * The view model is created lazily through the injected factory, so its first access must come
     * after onAttach.
     */
    private val viewModel: GartaVoInfoViewModel by viewModels { viewModelFactory }
    /**
     * The holder is scoped to the parent fragment, so it outlives this fragment and is the same
     * instance for any fragment that requests it from that parent; requireParentFragment throws if
     * this fragment is not nested in another fragment.
     */
    private val gartaVoStateHolder by viewModels<GartaVoStateHolder>(ownerProducer = { requireParentFragment() })

    @Composable
    override fun UI(theme: FlameTheme) {
        // State is collected only while the lifecycle is at least STARTED, and each new value
        // triggers recomposition.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on the flag, so the effect reruns only when it flips, for example true to false
        // hides the loader; the first composition with false also calls hideLoading.
        LaunchedEffect(state.isShowLoading) {
            if (state.isShowLoading) {
                loadingFragmentManager.showFlameLoading(this@GartaVoInfoFragment)
            } else {
                loadingFragmentManager.hideLoading(this@GartaVoInfoFragment)
            }
        }

        // A null info model falls back to empty strings through orEmpty, so the view shows blank
        // fields until setGartaVoInfo fills the state. The Next click logs and tracks the tap
        // before asking the view model to register the device, whose outcome comes back later as a
        // view event.
        GartaVoInfoView(
            modifier = Modifier.f().wrapContentHeight(),
            deviceType = state.gartaVoInfoModel?.model.orEmpty(),
            version = state.gartaVoInfoModel?.brand.orEmpty(),
            onNextClick = {
                AppLogger.logInfo("[zaufanie]Dalej na ekranie Aktywacji aplikacji i mobilnej autoryzacji/ Button Next on welcome MA")
                analyticsTracker.trackEvent(TmaHomeAnalytics.SetUp.screenName, NEXT_PIN_SCREEN)

                viewModel.registerCurrentDevice()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context exposes the dagger component that injects this fragment
        val injector =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? GartaVoInjector }
                ?: run {
                    // error throws IllegalStateException, which fails the attach when the
                    // application context is not a ComponentProvider whose component implements
                    // GartaVoInjector.
                    val simpleName = GartaVoInjector::class.java.simpleName
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        injector.inject(this@GartaVoInfoFragment)
    }

    override fun onStart() {
        super.onStart()

        // This changes the activity's window, not just this fragment, which is why onStop sets the
        // pan mode back.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Runs on every start, so returning from the background sends the model again; when the
        // holder has none, only a warning is logged and the view keeps its empty fields.
        gartaVoStateHolder.gartaVoInfoModel?.let { gartaVoInfoModel ->
            viewModel.setGartaVoInfo(gartaVoInfoModel)
        } ?: Logger.logWarning(TAG, " sharedViewModel.gartaVoInfoModel is null")

        // Called on every start, whether or not an info model was found above.
        viewModel.generateTKey(deviceInfo.androidId)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The log and the screen tracking fire each time a view is created, including when the
        // view is rebuilt.
        AppLogger.logMessage("[zaufanie]Załadowano ekran Aktywacji aplikacji i mobilnej autoryzacji/Loaded screen with mobile authorisation")
        analyticsTracker.trackScreen(TmaHomeAnalytics.SetUp.screenName)

        hideTopBarToolbar()
        // Event collection starts here, after the view exists, so event handlers can show sheets
        // and navigate.
        observeViewModel()
    }

    private fun hideTopBarToolbar() {
        // Does nothing when getTopBar returns null.
        oneTopBarManager.getTopBar()?.setToolbarVisible(false)
    }

    private fun showOneButtonError(colorDrawable: Int) {
        // The dialog goes on the parent's fragment manager, with the given colour id passed as
        // colorRes.
        gartaVoFlow.showGenericOneButtonErrorDialog(parentFragmentManager, colorRes = colorDrawable)
    }

    private fun showApplicationNotWorkingSheet() {
        VerificationSheetLauncher.showVerificationSheet(
            fragmentCaller = this@GartaVoInfoFragment,
            localizedStrings = localizedStrings,
            titleStringId = ResourceIds.applicationNotWorkingTitle,
            descriptionStringId = ResourceIds.applicationNotWorkingDescription,
            buttonAcceptStringId = ResourceIds.acceptButton,
        )
    }

    private fun handleGlobalError(
        fragment: Fragment,
        errorType: GlobalErrorType,
    ) {
        // Only the invalid-session and connectivity cases get custom callbacks here; each one
        // tracks the error first and then shows its sheet.
        globalErrorHandler.handleError(
            fragment = fragment,
            error = errorType,
            onInvalidSessionState = {
                trackErrorEvent(
                    localizedStrings.getString(ResourceIds.applicationNotWorkingAlert).toString(),
                    "pl_login_alert_applicationNotWorking",
                )
                showApplicationNotWorkingSheet()
            },
            onConnectivityError = {
                trackErrorEvent(
                    localizedStrings.getString(ResourceIds.withoutConnectionError).toString(),
                    "generic_error_withoutConnection",
                )
                showConnectionErrorSheet()
            },
        )
    }

    private fun showConnectionErrorSheet() {
        VerificationSheetLauncher.showVerificationSheet(
            fragmentCaller = this@GartaVoInfoFragment,
            localizedStrings = localizedStrings,
            titleStringId = ResourceIds.connectionErrorTitle,
            descriptionStringId = ResourceIds.connectionErrorDescription,
            buttonAcceptStringId = ResourceIds.acceptButton,
        )
    }

    private fun showSecondarySheet() {
        VerificationSheetLauncher.showVerificationSheet(
            fragmentCaller = this@GartaVoInfoFragment,
            localizedStrings = localizedStrings,
            titleStringId = ResourceIds.nonActiveUserTitle,
            descriptionStringId = ResourceIds.nonActiveUserDescription,
            buttonAcceptStringId = ResourceIds.acceptButton,
        )
    }

    private fun trackErrorEvent(
        errorDescription: String,
        errorDescriptionKey: String,
    ) {
        // Global errors are always reported with error_code "1000" under the "info" section,
        // together with the localized text and a fixed key.
        analyticsTracker.trackEvent(
            screenName = TmaHomeAnalytics.SetUp.screenName,
            screenSection = "info",
            data =
                mapOf(
                    "error_code" to "1000",
                    "error_description" to errorDescription,
                    "error_description_key" to errorDescriptionKey,
                ),
        )
    }

    private fun trackApiError(errorCode: ResultCode) {
        // API errors go under the "api_error" section and carry the ResultCode's own code and
        // description.
        analyticsTracker.trackEvent(
            screenName = TmaHomeAnalytics.SetUp.screenName,
            screenSection = "api_error",
            data =
                mapOf(
                    "error_code" to errorCode.code,
                    "error_description" to errorCode.description,
                ),
        )
    }

    private fun handleApiError(error: ResultCode) {
        // Tracking happens before the sheet is chosen, so every API error is reported, whichever
        // sheet follows.
        trackApiError(error)

        // NonActiveUser gets the non-active-user sheet; every other result code gets the
        // application-not-working sheet.
        when (error) {
            is ResultCode.NonActiveUser -> showSecondarySheet()
            else -> showApplicationNotWorkingSheet()
        }
    }

    private fun showPinScreen() {
        gartaVoFlow.showPinScreen(parentFragmentManager)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and resumes it on the next start.
            viewModel.events.flowWithLifecycle(lifecycle).onEach { event ->
                when (event) {
                    is GartaVoInfoViewModel.ViewEvent.GlobalError -> {
                        handleGlobalError(this@GartaVoInfoFragment, event.type)
                    }

                    is GartaVoInfoViewModel.ViewEvent.GartaVoInfoError -> {
                        handleApiError(event.error)
                    }

                    is GartaVoInfoViewModel.ViewEvent.DeviceRegistered -> {
                        // The registration result is stored in the parent-scoped holder before
                        // navigating, so it is already there when the PIN screen is shown.
                        gartaVoStateHolder.registerDeviceModel = event.registerDeviceModel
                        showPinScreen()
                    }

                    // This case is an object and is matched by equality rather than by a type
                    // check.
                    GartaVoInfoViewModel.ViewEvent.WithoutConfirmationMethods -> {
                        showOneButtonError(ColorIds.withoutConfirmationMethods)
                    }

                    is GartaVoInfoViewModel.ViewEvent.SetGartaVoInfo -> {
                        // The view model's info model is written back into the shared holder,
                        // keeping the two in step.
                        gartaVoStateHolder.gartaVoInfoModel = event.gartaVoInfoModel
                    }
                }
            }.collect()
        }
    }

    companion object {
        /**
         * Tag for the warning logged when the holder has no info model.
         */
        private val TAG = GartaVoInfoFragment::class.java.simpleName
        /**
         * Event label sent to analytics when Next is tapped.
         */
        private const val NEXT_PIN_SCREEN = "click_continue"
    }
}
