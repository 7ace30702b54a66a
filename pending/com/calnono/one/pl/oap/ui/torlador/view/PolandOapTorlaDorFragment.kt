/*
 * Runs a PIN confirmation screen, with optional biometrics, inside a flow driven by OapController.
 * Dependencies are injected in onAttach, and onViewCreated then reads the PIN key, optional
 * biometrics key, expiration time and challenge from the arguments, initializes the view model and
 * starts collecting its one-shot events. The view model's UI state is drawn in Compose, while its
 * events become flow steps, alerts, error handling or a biometric encryption request. Alerts are
 * shown as bottom sheets after their data is put in the shared store, and the biometric handler
 * reports back through onSuccess or onError.
 */
package com.calnono.one.pl.oap.ui.torlador.view

import accessibility.toAnnotatedString
import alert.AlertBuilder
import alert.buildAlertButtonGroup
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import biometric.BiometricCryptoHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.oap.ui.controller.OapController
import com.calnono.one.pl.oap.ui.controller.activityOapViewModels
import com.calnono.one.pl.oap.ui.torlador.model.OapAlertType
import com.calnono.one.pl.oap.ui.torlador.view.state.PolandOapTorlaDorViewEvent
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import com.calnono.one.storage.oap.OapState
import app.mailbox.contract.MailboxItemContract
import app.oap.di.OapInjector
import util.extensions.logTag
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import javax.inject.Inject
import app.logging4.Logger2
import app.logging3.DynatraceLogger
import navigation.NavigationAction
import component.ComponentProvider
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.util.android.SecureWindowManager
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Acts as its own biometric callback, so authenticateToEncrypt results arrive in onSuccess and
 * onError, and it exposes the injected store through StoreHolder.
 */
internal class PolandOapTorlaDorFragment : ComposeFragment(),
    BiometricCryptoHandler.Callback,
    StoreHolder,
    MailboxItemContract {
    /**
     * Built with the injected factory, so it must not be read before onAttach has run the
     * injection.
     */
    private val viewModel: PolandOapTorlaDorViewModel by viewModels { component }
    /**
     * Obtained through activityOapViewModels, so this screen reaches the flow controller through
     * the activity rather than owning it as it owns viewModel.
     */
    private val flowController: OapController by activityOapViewModels { component }

    @Inject
    lateinit var component: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var biometricsManager: BiometricCryptoHandler

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var sessionManager: SessionManager


    @Inject
    lateinit var screenTracker: SecureWindowManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Biometrics are offered only when the state allows them and the sensor reads ACTIVE at
        // recomposition time; for example, a state value of true with an inactive sensor gives
        // false.
        val viewState = state.copy(biometricsAvailable = state.biometricsAvailable && isBiometricsActive)

        // Keyed on the loading flag, so the effect reruns only when the flag flips, showing or
        // hiding the loader for this fragment.
        LaunchedEffect(viewState.loading) {
            if (viewState.loading) {
                loadingManager.showFlameLoading(this@PolandOapTorlaDorFragment)
            } else {
                loadingManager.hideLoading(this@PolandOapTorlaDorFragment)
            }
        }
        Scaffold(
            modifier = Modifier.fillMaxWidth().a().wrapContentHeight(),
            containerColor = FlameConfigState.getConfig().colors().background(),
        ) { paddingValues ->
            MobileAuthConfirmView(
                modifier = Modifier.padding(paddingValues),
                state = viewState,
                isIncorrectPin = false,
                onPinChanged = {
                    logger.sendMessage("[MOBILE_AUTH] pin changed")
                    viewModel.onPinChanged(it)
                },
                onConfirm = { logger.sendMessage("[MOBILE_AUTH] Confirm on PIN button"); viewModel.confirmPin() },
                onCancel = {
                    logger.sendMessage("[MOBILE_AUTH] Cancel on PIN button")
                    showAlert(OapAlertType.EXIT)
                },
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the OAP injector among the application's component providers
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is OapInjector } as? OapInjector
            ?: error(
                "Unable to find bindings for ${OapInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${OapInjector::class.java.simpleName}>()`."
            )
        // Fills every @Inject field; it runs after super.onAttach and before any lifecycle method
        // here reads those fields.
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Secure-screen mode is turned on in onStart and off again in onStop, so it lasts exactly
        // while the fragment is started.
        screenTracker.enableSecureScreen(hostActivity)
    }

    override fun onStop() {
        super.onStop()
        screenTracker.disableSecureScreen(hostActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[MOBILE_AUTH] Loaded screen with PIN")
        // Arguments are read and the view model initialized before event collection begins.
        loadFromArguments()
        observe()
    }

    private fun loadFromArguments() {
        topBarManager.currentTopBar()?.let { it.setupOneTopBar() }

        val pinRandomKey = arguments?.getString("KEY_PIN_RANDOM_KEY")
        val biometricsRandomKey = arguments?.getString("KEY_BIOMETRICS_RANDOM_KEY")
        val expirationTime = arguments?.getString("KEY_EXPIRATION_TIME")
        val challenge = arguments?.getString("KEY_CHALLENGE")

        // The biometrics key may be null, but the other three values are required; if any of them
        // is missing, the flow ends with OapCancel instead of initializing.
        if (pinRandomKey != null && expirationTime != null && challenge != null) {
            viewModel.initialize(pinRandomKey, biometricsRandomKey, expirationTime, challenge)
        } else {
            navigateBack()
        }
    }

    /**
     * Recomputed on every read, so each recomposition queries the sensor again.
     */
    private val isBiometricsActive: Boolean
        get() = biometricsManager.getSensorState() == SensorState.ACTIVE

    private fun observe() {
        // Collection is tied to the view lifecycle, not the fragment lifecycle.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::renderEvent)
    }

    /**
     * Maps each one-shot event to a reaction: Initial opens the BLOCKED alert, Cancelled opens the
     * general error alert, and Done opens the time-up alert.
     */
    private fun renderEvent(event: PolandOapTorlaDorViewEvent) {
        when (event) {
            is PolandOapTorlaDorViewEvent.OapValidated -> flowController.next()
            is PolandOapTorlaDorViewEvent.Cancelled -> showGeneralError()
            is PolandOapTorlaDorViewEvent.Initial -> showAlert(OapAlertType.BLOCKED)
            is PolandOapTorlaDorViewEvent.GlobalError -> errorHandler.handleError(this, event.error)
            is PolandOapTorlaDorViewEvent.DecryptBiometricToken -> storeBiometricToken(event.token)
            is PolandOapTorlaDorViewEvent.Done -> {
                logger.logMessage("[MOBILE_AUTH] Loaded Timeout screen")
                showAlert(OapAlertType.TIME_UP_ERROR)
            }
        }
    }

    private fun showAlert(type: OapAlertType) {
        // Every alert except EXIT stops the countdown, so a timer cannot fire behind an error or
        // blocked sheet; it keeps running while the exit prompt is open.
        if (type != OapAlertType.EXIT) {
            viewModel.cancelCountdown()
        }
        val alertData = AlertBuilder().apply {
            setIcon(type.icon)
            setTitle(resourceProvider.getString(type.title))
            setSubtitle(resourceProvider.getString(type.description))
            setButtons(
                buildAlertButtonGroup(
                    direction = OneAlertButtonDirection.HORIZONTAL,
                ) {
                    // The white button appears only when the type defines optional text, and its
                    // click handler does nothing itself.
                    type.buttonOptionalText?.let { text ->
                        addButton(OneAlertButtonType.WHITE) {
                            setText(resourceProvider.getString(text))
                            setOnClick { }
                        }
                    }
                    addButton(OneAlertButtonType.RED) {
                        setText(resourceProvider.getString(type.buttonText))
                        setOnClick { handleAlertAction(type) }
                    }
                },
            )
        }.build()

        // The sheet call passes only a fragment class and flags, so the alert data travels through
        // the store and must be put there before the sheet is shown.
        store.put(alertData)
        // showClose decides together whether the sheet can be cancelled, whether it keeps its
        // state, and whether a close icon is shown.
        showBottomSheet(
            fragmentClass = OneAlertBottomSheetFragment::class.java,
            isCancelable = type.showClose,
            iconResId = if (type.showClose) ResourceIds.bottomSheetClose else null,
            onDismissed = { handleAlertDismiss(type) },
            keepState = type.showClose,
            showCloseIcon = type.showClose,
        )
    }

    /**
     * Shows a toast at the top with a 32 dp icon, using the same error label string both as its
     * content description and as its visible text.
     */
    private fun showErrorToast() {
        FlameToastManager.show(
            fragment = this@PolandOapTorlaDorFragment,
            accessibility =
                ToastAccessibilityBuilder().apply {
                    setToastContentDescription(resourceProvider.getString(ResourceIds.errorToastLabel).toString())
                    setCloseIconContentDescription(resourceProvider.getString(ResourceIds.toastCloseDescription).toString())
                }.build(),
            data =
                ToastDataBuilder().apply {
                    setToastIcon(icon = ToastIconBuilder().apply {
                        setIcon(
                            icon = FlameImage.Resource(DrawableIds.toastIcon)
                        )
                        setIconSize(32.dp)
                    }.build())
                    setLabel(
                        label = resourceProvider.getString(ResourceIds.errorToastLabel).toAnnotatedString(),
                    )
                    setViewPosition(FlameToastViewPosition.Top)
                }.build(),
            interaction = ToastInteractionBuilder().build(),
        )
    }

    private fun showGeneralError() {
        showAlert(OapAlertType.GENERAL_ERROR)
    }

    private fun storeBiometricToken(token: String) {
        // When the handler reports it cannot authenticate, the token is dropped and nothing is
        // shown.
        if (biometricsManager.canAuthenticate()) {
            // The handler answers through this fragment's onSuccess or onError, using the key name
            // BIO_TOKEN_KEY.
            biometricsManager.authenticateToEncrypt(activity = hostActivity, token = token, keyName = "BIO_TOKEN_KEY", callback = this)
        }
    }

    /**
     * Each failure is logged, then handled by type: a user cancel or negative button changes
     * nothing, lockout or processing failure gives a toast, and any other type opens the general
     * error alert.
     */
    override fun onError(errorType: ErrorType) {
        Logger2.log(logTag, "cannot decrypt biometrics token, error type is ${errorType.name}")
        when (errorType) {
            ErrorType.NEGATIVE_BUTTON_CLICKED,
            ErrorType.USER_CANCELED,
            -> Unit

            ErrorType.LOCKOUT,
            ErrorType.UNABLE_TO_PROCESS,
            -> showErrorToast()

            else -> showAlert(OapAlertType.GENERAL_ERROR)

        }
    }

    /**
     * The string produced by the biometric handler goes to the view model for validation, which
     * reports the outcome back as events.
     */
    override fun onSuccess(result: String) {
        viewModel.validateBiometrics(result)
    }

    private fun navigateBack() {
        // Ends the flow with OapCancel; this runs when required arguments are missing and after
        // exit, error or time-up actions.
        flowController.endWith(action = NavigationAction(navigableTo = OapState.OapCancel()))
    }

    private fun handleAlertDismiss(type: OapAlertType) {
        // Only a dismissed time-up alert leaves the flow; dismissing any other alert leaves the
        // user on this screen.
        if (type == OapAlertType.TIME_UP_ERROR) {
            navigateBack()
        }
    }

    /**
     * Handles the red button: BLOCKED logs the user out through the session manager, and EXIT,
     * GENERAL_ERROR and TIME_UP_ERROR end the flow with a cancel.
     */
    private fun handleAlertAction(error: OapAlertType) {
        when (error) {
            OapAlertType.BLOCKED -> sessionManager.logoutOrDefault()
            OapAlertType.EXIT -> navigateBack()
            OapAlertType.GENERAL_ERROR, OapAlertType.TIME_UP_ERROR -> {
                logger.logMessage("[MOBILE_AUTH] OK button")
                navigateBack()
            }
        }
    }

    companion object
}
