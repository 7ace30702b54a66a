/*
 * Runs the transaction-code confirmation step of an operative flow. It reads a serialized
 * transaction from the fragment arguments, passes it to the screen view model, and renders a
 * Compose screen whose PIN, biometric, cancel and confirm callbacks call into that view model.
 * Events from the view model come back through handleEvent, which advances or reroutes the
 * operative controller, starts biometric decryption, or opens a verification bottom sheet tagged
 * with a companion constant. Button presses on those sheets return through the verification view
 * model and are dispatched by tag in handleAlertEvent. Injection in onAttach must finish before
 * any lateinit field or factory-backed view model is read.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import biometric.BiometricCryptoHandler
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.VerificationEvent
import com.calnono.flame.components.view.bottomsheet.verification.show
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityData
import com.calnono.flame.components.view.v2.alert.toast.ToastData
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleGlobalError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewLazy
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation.BlikV2CancellationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary.BlikV2CodeSummaryFragment
import com.calnono.one.pl.ui.extension.applyDefaultStyle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import composescope.FragmentScope
import app.ui.image.ImageSource
import app.blik.injection.BlikComponent
import app.resources5.LocalizedStrings
import localization.R
import logging.Logger
import mapper.toLabelRes
import operativeexit.OperativeExit
import progress.ProgressBarHolder
import com.dorrebex.android.actions.SharedDataInterface
import shareddata.SharedDataStore
import steps.OperativeStep
import steps.StepperStep
import accessibility.toAnnotatedString
import app.common.view.getColorCompat
import com.dorrebex.android.toolkit.bottomsheet.hide
import app.viewmodel2.ViewModelFactory
import viewmodels.operativeViewModels
import javax.inject.Inject
import designsystem.R as DesignR
import flameicons.R as FlameIconR
import illustrations.R as IllustrationR

/**
 * Besides being a Compose screen, it acts as back-press handler, stepper step, shared-data holder
 * and biometric verification callback, so the host and the biometric handler call it directly.
 */
class BlikV2CodeConfirmationFragment : ComposeFragment(), BackPressHandler, StepperStep,
    SharedDataInterface, BiometricCryptoHandler.VerificationCallback {

    /**
     * Nothing in this class assigns the store, so it has to be set from outside before it is read;
     * an earlier read throws UninitializedPropertyAccessException.
     */
    override lateinit var store: SharedDataStore

    /**
     * onAttach always runs before onCreate, so injecting here makes the factories ready before
     * onCreate first touches operativeViewModel and blikViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the module component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is BlikComponent } as? BlikComponent
            ?: run {
                // Reached when the application context does not implement ComponentProvider or its
                // component is not a BlikComponent; the message names the missing component type.
                val simpleName = BlikComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills every @Inject field below; touching any of them before this line throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarProvider: ProgressBarHolder

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var operativeViewModelFactory: BlikTransactionConfirmationViewModel.Factory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var biometricsManager: BiometricCryptoHandler

    /**
     * Scoped to this fragment and built by the injected factory, so the factory must be injected
     * before first access.
     */
    private val blikViewModel: BlikV2CodeConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * Created from a handle supplied by operativeViewModels through the injected factory; its
     * transaction property is written in onCreate and read back immediately to decide how the
     * screen starts.
     */
    private val operativeViewModel: BlikTransactionConfirmationViewModel
            by operativeViewModels { handle -> operativeViewModelFactory.create(handle) }

    /**
     * Uses the default factory; its event stream is collected in onViewCreated, and dismiss is
     * called with a sheet tag to close that sheet.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Resolved against the activity's ViewModelStore, so the controller outlives this fragment and
     * is the same instance other steps see through that store.
     */
    private val operativeController: OperativeView by operativeViewLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        operativeViewModel.transaction =
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(EXTRA_TRANSACTION, BlikBtsTransactionModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(EXTRA_TRANSACTION) as? BlikBtsTransactionModel
                }
            }
        val transaction = operativeViewModel.transaction
        // Missing arguments, a missing extra or a mistyped extra all leave transaction null; the
        // view model is then never initialized and the posting error sheet is shown instead.
        if (transaction != null) {
            blikViewModel.initialize(transaction)
        } else {
            handleEvent(BlikV2CodeConfirmationEvent.NavigateToPostingError)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again each time the fragment returns to
        // the foreground, always as step 2.
        analyticsTracker.trackScreen(
            "/blik/code/transaction_code_confirmation",
            mapOf(
                "stepNumber" to "2",
                "page_name" to "BLIK payment - transaction code confirmation"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logLoad("[BLIK_CONFIRMATION] Loaded confirmation screen")
        setupToolbar()
        // Both collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and start again when a new view is created.
        blikViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)
    }

    /**
     * Resets the shared toolbar first so settings left by a previous step do not carry over, then
     * hides the back button and routes the close button to the abort sheet.
     */
    private fun setupToolbar() {
        toolbarManager.run {
            reset()
            toolbar?.run {
                setBackgroundColor(getColorCompat(DesignR.color.toolbar_background))
                setTitle(stringProvider.getString(R.string.blik_v2_title_what_is_blik))
                setBackButtonContentDescription(stringProvider.getString(R.string.common_back))
                showBackButton(false)
                showCloseButton()
                setOnCloseClickListener(this@BlikV2CodeConfirmationFragment) { onToolbarCloseClick() }
                applyDefaultStyle()
            }
        }
        // The progress bar is hidden while this step is shown.
        progressBarProvider.progressBar?.hide()
    }

    /**
     * Always consumes the back press by returning true; the user has to confirm the abort sheet to
     * leave.
     */
    override fun onBackPressed(): Boolean {
        showAbortSheet()
        return true
    }

    @Composable
    override fun UI(scope: FragmentScope) {
        val viewState by blikViewModel.uiState.collectAsStateWithLifecycle()
        // Keyed on the loading flag, so the loader is shown or hidden only when the flag changes,
        // not on every recomposition.
        LaunchedEffect(viewState.loading) {
            if (viewState.loading) {
                loadingFragmentManager.showLoading(this@BlikV2CodeConfirmationFragment)
            } else {
                loadingFragmentManager.hideLoading(this@BlikV2CodeConfirmationFragment)
            }
        }
        // Callbacks are positional, in this order: PIN change, biometric button, cancel button,
        // confirm button.
        BlikV2CodeConfirmationScreen(
                viewState,
                { pin ->
                    if (pin.length == 4) {
                        Logger.logAction("[BLIK_CONFIRMATION] Pin filled")
                        analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation", "confirmed_with_pin")
                    }
                    blikViewModel.onPinChanged(pin)
                },
                {
                    Logger.logAction("[BLIK_CONFIRMATION] Biometric button")
                    analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation", "confirmed_with_biometrics")
                    // The view model answers with a DecryptTokenRequest event, which handleEvent
                    // passes to decryptToken.
                    blikViewModel.authenticateWithBiometrics()
                },
                {
                    Logger.logAction("[BLIK_CONFIRMATION] Cancel button")
                    analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation", "click_cancel")
                    showAbortSheet()
                },
                {
                    Logger.logAction("[BLIK_CONFIRMATION] Confirm button")
                    analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation", "click_confirm")
                    blikViewModel.confirmTransaction()
                },
        )
    }

    /**
     * Called by biometricsManager after a successful decrypt started in decryptToken; the
     * decrypted token goes straight back to the view model to confirm the transaction.
     */
    override fun onTokenDecrypted(result: String) {
        blikViewModel.confirmWithBiometricToken(result)
    }

    /**
     * Called by biometricsManager when decryption fails. The error type decides whether a toast
     * appears and which message it carries.
     */
    override fun onError(errorType: ErrorType) {
        Logger.logLoad("[BLIK_CONFIRMATION] Loaded auth error toast")
        when (errorType) {
            // A changed biometric enrolment gets its own authentication-failed message. The toast
            // has the same layout as the generic error toast below.
            ErrorType.BIOMETRICS_CHANGED -> {
                val data = ToastDataBuilder().apply {
                    icon(
                        ToastIconBuilder().apply {
                            icon(ImageSource.Resource(DesignR.drawable.ic_toast_error))
                            size(32.dp)
                        }.build()
                    )
                    // The same string is used for the visible message, as an annotated string, and
                    // for the accessibility title below, as plain text.
                    message(stringProvider.getString(R.string.blik_v2_authentication_failed_message).toAnnotatedString())
                    position(FlameToastViewPosition.Top)
                }.build()
                val accessibilityData = ToastAccessibilityBuilder().apply {
                    title(stringProvider.getString(R.string.blik_v2_authentication_failed_message).toString())
                    hint(stringProvider.getString(R.string.common_closes).toString())
                }.build()
                showToast(data, accessibilityData)
            }

            // These cases show nothing.
            ErrorType.USER_CANCELED,
            ErrorType.NEGATIVE_BUTTON_CLICKED,
            ErrorType.UNABLE_TO_PROCESS -> Unit

            else -> {
                val data = ToastDataBuilder().apply {
                    icon(
                        ToastIconBuilder().apply {
                            icon(ImageSource.Resource(DesignR.drawable.ic_toast_error))
                            size(32.dp)
                        }.build()
                    )
                    message(stringProvider.getString(R.string.blik_v2_generic_error_message).toAnnotatedString())
                    position(FlameToastViewPosition.Top)
                }.build()
                val accessibilityData = ToastAccessibilityBuilder().apply {
                    title(stringProvider.getString(R.string.blik_v2_generic_error_message).toString())
                    hint(stringProvider.getString(R.string.common_closes).toString())
                }.build()
                showToast(data, accessibilityData)
            }
        }
    }

    private fun handleEvent(event: BlikV2CodeConfirmationEvent) {
        when (event) {
            is BlikV2CodeConfirmationEvent.NavigateToCancelError -> {
                // The label is resolved only when a transfer type is present; otherwise typeLabel
                // is null.
                val typeLabel = event.transferType?.let { stringProvider.getString(it.toLabelRes()) }
                navigateToCancellation(
                    R.string.blik_v2_cancellation_message,
                    event.ocAliasLabel,
                    typeLabel.toString()
                )
            }

            // A timeout carries no alias data and sets isTimeout, so the cancellation step can
            // present it differently from a user or error cancellation.
            BlikV2CodeConfirmationEvent.NavigateToCancelTimeout ->
                navigateToCancellation(R.string.blik_v2_cancellation_timeout_message, isTimeout = true)

            // Each error sheet is shown with its own tag, and that tag alone decides in
            // handleAlertEvent what its OK button does.
            BlikV2CodeConfirmationEvent.NavigateToTransactionsLimitExceeded -> {
                Logger.logLoad("[BLIK_CONFIRMATION] Loaded transaction limit exceeded dialog")
                showErrorSheet(
                    IllustrationR.drawable.illustration_warning,
                    R.string.blik_v2_limit_exceeded_title,
                    R.string.blik_v2_limit_exceeded_description,
                    R.string.blik_v2_ok_button,
                    ALERT_LIMIT_EXCEEDED_TAG
                )
            }

            BlikV2CodeConfirmationEvent.NavigateToDailyLimitExceeded -> {
                Logger.logLoad("[BLIK_CONFIRMATION] Loaded daily limit exceeded dialog")
                showErrorSheet(
                    IllustrationR.drawable.illustration_warning,
                    R.string.blik_v2_daily_limit_exceeded_title,
                    R.string.blik_v2_daily_limit_exceeded_description,
                    R.string.blik_v2_ok_button,
                    ALERT_DAILY_LIMIT_EXCEEDED_TAG
                )
            }

            // Also shown from onCreate when no transaction could be read; its OK cancels through
            // the view model.
            BlikV2CodeConfirmationEvent.NavigateToPostingError -> {
                Logger.logLoad("[BLIK_CONFIRMATION] Loaded posting error dialog")
                showErrorSheet(
                    IllustrationR.drawable.illustration_error,
                    R.string.blik_v2_error_title,
                    R.string.blik_v2_posting_error_description,
                    R.string.blik_v2_ok_button,
                    ALERT_POSTING_ERROR_TAG
                )
            }

            BlikV2CodeConfirmationEvent.NavigateToNoCashAvailable -> {
                Logger.logLoad("[BLIK_CONFIRMATION] Loaded no cash error dialog")
                showErrorSheet(
                    IllustrationR.drawable.illustration_warning,
                    R.string.blik_v2_no_cash_title,
                    R.string.blik_v2_no_cash_description,
                    R.string.blik_v2_ok_button,
                    ALERT_NO_CASH_TAG
                )
            }

            BlikV2CodeConfirmationEvent.NavigateToNetworkUnavailable -> {
                Logger.logLoad("[BLIK_CONFIRMATION] Loaded no internet connection dialog")
                showErrorSheet(
                    IllustrationR.drawable.illustration_error,
                    R.string.blik_v2_error_title,
                    R.string.blik_v2_no_internet_description,
                    R.string.blik_v2_ok_button,
                    ALERT_NO_INTERNET_TAG
                )
            }

            // Same content as the plain no-internet sheet, but its tag makes OK exit the whole
            // operative instead of only logging.
            BlikV2CodeConfirmationEvent.NavigateToNetworkUnavailableAndCloseModule -> {
                Logger.logLoad("[BLIK_CONFIRMATION] Loaded no internet connection dialog")
                showErrorSheet(
                    IllustrationR.drawable.illustration_error,
                    R.string.blik_v2_error_title,
                    R.string.blik_v2_no_internet_description,
                    R.string.blik_v2_ok_button,
                    ALERT_NO_INTERNET_CLOSE_MODULE_TAG
                )
            }

            // Advances to whatever step follows in the controller's step list; no steps are added
            // or removed on this path.
            BlikV2CodeConfirmationEvent.NavigateToSummary -> operativeController.next()

            BlikV2CodeConfirmationEvent.NavigateToAuthError -> showAuthErrorSheet()

            is BlikV2CodeConfirmationEvent.DecryptTokenRequest -> decryptToken(event.token)

            is BlikV2CodeConfirmationEvent.ShowErrorDialog ->
                errorHandler.handleGlobalError(this, event.type) {
                    // Runs as the global error handler's completion callback and closes the whole
                    // operative.
                    operativeController.exit(OperativeExit.Close())
                }
        }
    }

    // Routes button events of the verification sheets by the tag they were shown with
    private fun handleAlertEvent(event: VerificationEvent) {
        when (event.key) {
            // Only Confirmed and Dismissed events are acted on for this tag; see handleAbortEvent.
            ALERT_ABORT_TRANSACTION_TAG -> handleAbortEvent(event)

            ALERT_AUTH_TRANSACTION_TAG -> handleAuthErrorEvent(event)

            // OK here only logs the tap; no navigation happens and the flow stays on this step.
            ALERT_NO_INTERNET_TAG -> if (event is VerificationEvent.ButtonClicked) {
                onOkClick()
            }

            // Both limit errors and the no-cash error end the flow in the cancellation step with
            // the default cancellation message and no alias data.
            ALERT_DAILY_LIMIT_EXCEEDED_TAG,
            ALERT_NO_CASH_TAG,
            ALERT_LIMIT_EXCEEDED_TAG -> if (event is VerificationEvent.ButtonClicked) {
                onOkClick()
                navigateToCancellation(R.string.blik_v2_cancellation_message)
            }

            ALERT_NO_INTERNET_CLOSE_MODULE_TAG -> if (event is VerificationEvent.ButtonClicked) {
                onOkClick()
                operativeController.exit(OperativeExit.Close())
            }

            // Cancels through the view model; the outcome comes back as an event to handleEvent.
            ALERT_POSTING_ERROR_TAG -> if (event is VerificationEvent.ButtonClicked) {
                onOkClick()
                blikViewModel.cancelTransaction()
            }
        }
    }

    /**
     * Confirmed closes the sheet and cancels the transaction. Dismissed only closes it. Any other
     * event on this tag is ignored.
     */
    private fun handleAbortEvent(event: VerificationEvent) {
        if (event is VerificationEvent.Confirmed) {
            verificationViewModel.dismiss(ALERT_ABORT_TRANSACTION_TAG)
            blikViewModel.cancelTransaction()
        } else if (event is VerificationEvent.Dismissed) {
            verificationViewModel.dismiss(ALERT_ABORT_TRANSACTION_TAG)
        }
    }

    /**
     * The PIN was already cleared when this sheet opened, so OK only asks the view model to reset
     * its authentication state.
     */
    private fun handleAuthErrorEvent(event: VerificationEvent) {
        if (event is VerificationEvent.ButtonClicked) {
            blikViewModel.resetAuthentication()
        }
    }

    /**
     * Any of the three optional values left out takes its default.
     */
    private fun navigateToCancellation(
        messageId: Int,
        ocAliasLabel: String? = null,
        ocAliasType: String? = null,
        isTimeout: Boolean = false
    ) {
        val bundle = BlikV2CancellationFragment.createArguments(messageId, ocAliasLabel, ocAliasType, isTimeout)
        // The summary step is removed before the cancellation step is added and before next()
        // runs. Without the removal, next() could land on the summary step instead of the
        // cancellation step.
        operativeController.removeSteps(
            listOf(OperativeStep(BlikV2CodeSummaryFragment::class.java, null, null, true, true))
        )
        operativeController.addSteps(
            listOf(OperativeStep(BlikV2CancellationFragment::class.java, bundle, null, true, true))
        )
        operativeController.next()
    }

    /**
     * Shown from the back press, the toolbar close button and the cancel button. It is the only
     * sheet here with a theme icon tint, a 60dp icon and an explicit BottomSheetConfig.
     */
    private fun showAbortSheet() {
        Logger.logLoad("[BLIK_CONFIRMATION] Loaded abort transaction bottom sheet")
        val sheet = VerificationSheet()
        val config = BottomSheetConfig()
        val title = stringProvider.getString(R.string.blik_v2_abort_title).toString()
        val description = stringProvider.getString(R.string.blik_v2_abort_description).toAnnotatedString()
        val icon = ImageSource.Resource(FlameIconR.drawable.ic_abort)
        val iconTint = FlameThemeConfig.theme.colors.iconTint
        val secondButton = VerificationModel.Button(
            stringProvider.getString(R.string.blik_v2_abort_sheet_second_button).toString()
        )
        val firstButton = VerificationModel.Button(
            stringProvider.getString(R.string.blik_v2_abort_sheet_first_button).toString()
        )
        // Buttons are laid out horizontally, with firstButton passed before secondButton.
        val buttons = VerificationModel.Buttons.Horizontal(firstButton, secondButton)
        sheet.show(
            childFragmentManager,
            VerificationModel(
                icon = icon,
                iconTint = iconTint,
                iconWidth = 60.dp,
                iconHeight = 60.dp,
                title = title,
                description = description,
                buttons = buttons,
            ),
            config,
            ALERT_ABORT_TRANSACTION_TAG
        )
    }

    private fun showAuthErrorSheet() {
        Logger.logLoad("[BLIK_CONFIRMATION] Loaded auth error bottom sheet")
        // Clears the entered PIN before the sheet appears, so the failed PIN does not stay in the
        // field after OK.
        blikViewModel.onPinChanged("")
        val sheet = VerificationSheet()
        val title = stringProvider.getString(R.string.blik_v2_auth_error_title).toString()
        val description = stringProvider.getString(R.string.blik_v2_auth_error_description).toAnnotatedString()
        val icon = ImageSource.Resource(FlameIconR.drawable.ic_auth_error)
        val button = VerificationModel.Button(stringProvider.getString(R.string.blik_v2_ok_button).toString())
        val buttons = VerificationModel.Buttons.Vertical(
            button,
            width = VerificationModel.VerticalButtonsWidth.MaxWidth
        )
        sheet.show(
            childFragmentManager,
            VerificationModel(
                icon = icon,
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = title,
                description = description,
                buttons = buttons,
            ),
            tag = ALERT_AUTH_TRANSACTION_TAG
        )
    }

    /**
     * Shared by every error event in handleEvent. All resources are passed as ids and resolved
     * here, and the tag is what handleAlertEvent later dispatches on.
     */
    private fun showErrorSheet(iconRes: Int, titleRes: Int, contentRes: Int, buttonRes: Int, tag: String) {
        val sheet = VerificationSheet()
        val title = stringProvider.getString(titleRes).toString()
        val description = stringProvider.getString(contentRes).toAnnotatedString()
        val icon = ImageSource.Resource(iconRes)
        val button = VerificationModel.Button(stringProvider.getString(buttonRes).toString())
        val buttons = VerificationModel.Buttons.Vertical(
            button,
            width = VerificationModel.VerticalButtonsWidth.MaxWidth
        )
        sheet.show(
            childFragmentManager,
            VerificationModel(
                icon = icon,
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = title,
                description = description,
                buttons = buttons,
            ),
            tag = tag
        )
    }

    /**
     * Uses a default-built interaction, so the toast gets no custom interaction behaviour.
     */
    private fun showToast(data: ToastData, accessibilityData: ToastAccessibilityData) {
        val interaction = ToastInteractionBuilder().build()
        FlameToastManager.show(this, accessibilityData, data, interaction = interaction)
    }

    private fun decryptToken(token: String) {
        // When biometric authentication is unavailable, nothing happens: neither onTokenDecrypted
        // nor onError is called, and the view model gets no reply.
        if (biometricsManager.canAuthenticate()) {
            // Passes this fragment as the callback, so the result arrives in onTokenDecrypted or
            // onError. BIO_TOKEN_KEY is the fixed key name handed to the decrypt call.
            biometricsManager.decrypt(requireActivity(), token, BIO_TOKEN_KEY, this)
        }
    }

    /**
     * Same outcome as back press and the cancel button, but tracked under its own analytics event.
     */
    private fun onToolbarCloseClick() {
        Logger.logAction("[BLIK_CONFIRMATION] Close button")
        analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation", "click_close")
        showAbortSheet()
    }

    /**
     * Only logs. Every OK handler in handleAlertEvent calls it before any navigation.
     */
    private fun onOkClick() {
        Logger.logAction("[BLIK_CONFIRMATION] OK button")
    }

    /**
     * The alert tags must stay distinct, because handleAlertEvent dispatches on them and a shared
     * value would send one sheet's events to another sheet's handler.
     */
    companion object {
        private const val EXTRA_TRANSACTION = "EXTRA_TRANSACTION"
        private const val ALERT_ABORT_TRANSACTION_TAG = "abort_confirmation"
        private const val ALERT_AUTH_TRANSACTION_TAG = "auth_error"

        private const val ALERT_NO_CASH_TAG = "NO_CASH_ERROR_TAG"

        private const val ALERT_POSTING_ERROR_TAG = "POSTING_ERROR_TAG"
        private const val ALERT_NO_INTERNET_TAG = "NO_INTERNET_ERROR_TAG"
        private const val ALERT_NO_INTERNET_CLOSE_MODULE_TAG = "NO_INTERNET_CLOSE_MODULE_ERROR_TAG"

        private const val ALERT_LIMIT_EXCEEDED_TAG = "LIMIT_EXCEEDED_TAG"
        private const val ALERT_DAILY_LIMIT_EXCEEDED_TAG = "DAILY_LIMIT_EXCEEDED_TAG"

        private const val BIO_TOKEN_KEY = "BIO_TOKEN_KEY"
    }
}
