/*
 * Runs the BLIK transaction confirmation step as a Compose-backed fragment. It renders the view
 * model's state and forwards PIN, biometric, cancel and confirm input to that view model, then
 * turns each one-shot event the view model emits into navigation, a bottom sheet, a biometric
 * prompt or a global error. Every sheet is shown with a string key, and that key comes back on the
 * sheet view model's events, where handleAlertEvent routes on it, so the tags used here and the
 * branches there must stay in step. The activity-scoped shared view model supplies the
 * transaction, which onCreate hands to this fragment's own view model. All moves through the flow
 * go through the activity-scoped operative controller.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import accessibility.toAnnotatedString
import alerts.AlertIcons
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import biometric.BiometricCryptoHandler
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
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
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary.EvtaRelSummaryFragment
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.common.view.formatDate
import injection.config.activityComponentBuilder
import app.ids3.IconKeys
import illustrations.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.R
import app.stepper.Step
import app.stepper.StepImpl
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.common.view.setGone
import app.viewmodel2.ViewModelFactory

/**
 * Implements Step so it can sit in the operative flow, BiometricCryptoHandler.Callback so the
 * prompt started in authenticateWithBiometrics reports back to onSuccess and onError, and
 * BackPressHandler so system back runs the same close path as the toolbar and the cancel button.
 */
internal class EvtaRelConfirmationFragment : ComposeFragment(), Step,
    BiometricCryptoHandler.Callback,
    BackPressHandler,
    StoreHolder {

    /**
     * Both the viewModels and activityViewModels delegates below read this factory on first
     * access, so injection in onAttach must finish before onCreate touches any view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager

    @Inject
    internal lateinit var resourceProvider: LocalizedStrings

    @Inject
    internal lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    internal lateinit var biometricsManager: BiometricCryptoHandler

    @Inject
    internal lateinit var loadingManager: LoadingFragmentManager

    @Inject
    internal lateinit var errorHandler: GlobalErrorHandler

    @Inject
    internal lateinit var timeManager: TimeManager

    @Inject
    internal lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Satisfies StoreHolder by exposing the injected store.
     */
    @Inject
    override lateinit var store: Store

    /**
     * Fragment-scoped, so it outlives configuration changes of this fragment but is not shared
     * with other steps.
     */
    private val viewModel: EvtaRelConfirmationViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so it holds the transaction and the non-auth flag set by earlier steps of
     * the same activity.
     */
    private val sharedViewModel: BlikSharedViewModel by activityViewModels { viewModelFactory }
    /**
     * Built with the default factory, not the injected one; its events are collected in
     * onViewCreated and routed by handleAlertEvent.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()
    /**
     * Taken from the activity's ViewModelStore with the activity's default factory, so every step
     * hosted by that activity drives one shared flow controller.
     */
    private val operativeController: OperativeView by operativeViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * A getter, so it is re-evaluated on each read; a recurring model gets the recurring title,
     * and any other transaction, or null, gets the standard confirmation title.
     */
    private val titleRes: Int
        get() = if (sharedViewModel.transaction is BlikRecurringTransactionModel) {
            R.string.blik_recurring_confirmation_title
        } else {
            R.string.blik_confirmation_title
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, which is the first place the injected factory is needed through
        // the view model delegates.
        requireContext().applicationContext.activityComponentBuilder<BlikComponent>().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the shared transaction is null, initialize is skipped entirely. onCreate also runs
        // again after recreation, so initialize can be called again on the retained view model.
        sharedViewModel.transaction?.let { viewModel.initialize(it, sharedViewModel.isFromNonAuth) }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on first display, so returning to this screen logs the
        // screen view again.
        analyticsTracker.trackScreen(
            path = "/blik/code/transaction_code_confirmation", data = mapOf(
                "stepNumber" to "2",
                "page_name" to "BLIK payment - transaction code confirmation"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage(title = "[BLIK_CONFIRMATION] Loaded confirmation screen")
        setupToolbar()

        // Both streams are collected against viewLifecycleOwner rather than the fragment, which
        // ties collection to the view's lifetime.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)
    }

    /**
     * Rebuilds the flow as the summary step followed by the cancellation step, then advances.
     * setSteps and addSteps must both run before next(), or next() would move along the old step
     * list. For example, a closed daily-limit sheet arrives here with other_error_title, no alias
     * and isTimeout false.
     */
    private fun navigateToCancellation(
        @StringRes messageRes: Int,
        ocAliasLabel: String? = null,
        ocAliasType: String? = null,
        isTimeout: Boolean = false
    ) {
        // The message, alias label, alias type and timeout flag travel to the cancellation screen
        // only through this argument bundle.
        val cancellationBundle = BlikCancellationFragment.createArguments(
            messageRes = messageRes,
            aliasLabel = ocAliasLabel,
            ocAliasType = ocAliasType,
            isTimeout = isTimeout
        )

        operativeController.setSteps(
            steps = listOf(
                StepImpl(
                    EvtaRelSummaryFragment::class.java,
                    null,
                    null,
                    true,
                    true
                ),
            )
        )

        operativeController.addSteps(
            newSteps = listOf(
                StepImpl(
                    BlikCancellationFragment::class.java,
                    cancellationBundle,
                    null,
                    true,
                    true
                )
            )
        )
        operativeController.next()
    }

    /**
     * For the plain abort sheet, the secondary button calls onAbortDismissed on the view model.
     * The primary button only closes the sheet by its key, with no view model call, and any other
     * sheet event is ignored.
     */
    private fun handleAbortEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                viewModel.onAbortDismissed()
            }

            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                verificationViewModel.closeDialog("abort_confirmation")
            }

            else -> {}
        }
    }

    /**
     * Only closing the auth error sheet is reported to the view model; button clicks alone do
     * nothing here.
     */
    private fun handleAuthErrorEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent -> {
                viewModel.onAuthErrorClosed()
            }

            else -> {}
        }
    }

    /**
     * For the deferrable abort sheet, the secondary button ends the whole flow as cancelled,
     * without the cancellation screen. The primary button calls onAbortDismissed on the view
     * model.
     */
    private fun handleAbortDeferrableEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                operativeController.endWith(OperativeState.Cancelled())
            }

            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                viewModel.onAbortDismissed()
            }

            else -> {}
        }
    }

    /**
     * Routes by the alert key given when the sheet was shown, and keys with no branch are dropped.
     * The error-sheet tags act only on CloseDialogEvent, so other events from those sheets have no
     * effect.
     */
    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event.key) {
            "abort_confirmation" ->
                handleAbortEvent(event)

            "auth_error" ->
                handleAuthErrorEvent(event)

            "abort_confirmation_deferrable" ->
                handleAbortDeferrableEvent(event)

            "NO_INTERNET_ERROR_TAG" -> {
                if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                    onOkClick()
                }
            }

            "DAILY_LIMIT_EXCEEDED_TAG",
            "NO_CASH_ERROR_TAG",
            "LIMIT_EXCEEDED_TAG" -> {
                // The three limit and cash tags share one path: log the OK tap, then go to the
                // cancellation screen with the generic error title and no alias.
                if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                    onOkClick()
                    navigateToCancellation(R.string.other_error_title)
                }
            }

            "NO_INTERNET_CLOSE_MODULE_ERROR_TAG" -> {
                // Unlike NO_INTERNET_ERROR_TAG, which only logs, this tag ends the operative flow
                // as cancelled.
                if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                    onOkClick()
                    operativeController.endWith(OperativeState.Cancelled())
                }
            }

            "POSTING_ERROR_TAG" -> {
                // Returns control to the view model, which decides what to emit next after a
                // posting error.
                if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                    onOkClick()
                    viewModel.onPostingErrorClosed()
                }
            }
        }
    }

    /**
     * Maps every EvtaRelConfirmationEvent to one UI action. Only NavigateToCancelReject carries
     * alias data through to the cancellation screen.
     */
    private fun handleEvent(event: EvtaRelConfirmationEvent) {
        when (event) {
            is EvtaRelConfirmationEvent.NavigateToCancelReject ->
                navigateToCancellation(
                    messageRes = R.string.other_error_title,
                    ocAliasLabel = event.ocAliasLabel,
                    ocAliasType = event.ocAliasType
                )

            is EvtaRelConfirmationEvent.NavigateToAbortConfirmation -> {
                // A deferrable abort gets the vertical-button scheduled-operations sheet;
                // otherwise the horizontal abort sheet is shown.
                if (event.isDeferrable) showAbortDeferrableSheet() else showAbortSheet()
            }

            // The timeout is the only cancellation route that sets isTimeout, and it uses the
            // generic phrase instead of the other-error title.
            EvtaRelConfirmationEvent.NavigateToCancelTimeout ->
                navigateToCancellation(messageRes = R.string.blik_generic_error_phrase, isTimeout = true)

            EvtaRelConfirmationEvent.NavigateToTransactionsLimitExceeded -> {
                Logger.logMessage("[BLIK_CONFIRMATION] Loaded transaction limit exceeded dialog")
                showErrorSheet(
                    DrawableIds.illustration_limit_error,
                    R.string.blik_error_transactions_limit_exceeded_title,
                    R.string.blik_error_transactions_limit_exceeded_content,
                    R.string.alright,
                    "LIMIT_EXCEEDED_TAG"
                )
            }

            EvtaRelConfirmationEvent.NavigateToDailyLimitExceeded -> {
                Logger.logMessage("[BLIK_CONFIRMATION] Loaded daily limit exceeded dialog")
                showErrorSheet(
                    DrawableIds.illustration_limit_error,
                    R.string.blik_error_daily_limit_exceeded_title,
                    R.string.blik_error_daily_limit_exceeded_content,
                    R.string.alright,
                    "DAILY_LIMIT_EXCEEDED_TAG"
                )
            }

            EvtaRelConfirmationEvent.NavigateToPostingError -> {
                Logger.logMessage("[BLIK_CONFIRMATION] Loaded posting error dialog")
                showErrorSheet(
                    DrawableIds.illustration_technical_error,
                    R.string.blik_error_transaction_posting_title,
                    R.string.blik_error_transaction_posting_content,
                    R.string.alright,
                    "POSTING_ERROR_TAG"
                )
            }

            EvtaRelConfirmationEvent.NavigateToNoCashAvailable -> {
                Logger.logMessage("[BLIK_CONFIRMATION] Loaded no cash error dialog")
                showErrorSheet(
                    DrawableIds.illustration_limit_error,
                    R.string.blik_error_no_cash_available_title,
                    R.string.blik_error_no_cash_available_content,
                    R.string.alright,
                    "NO_CASH_ERROR_TAG"
                )
            }

            // Same sheet content as the next branch; only the tag differs, so after closing, this
            // one just logs while the next one also ends the flow.
            EvtaRelConfirmationEvent.NavigateToNetworkUnavailable -> {
                Logger.logMessage("[BLIK_CONFIRMATION] Loaded no internet connection dialog")
                showErrorSheet(
                    DrawableIds.illustration_technical_error,
                    R.string.blik_error_transaction_posting_title,
                    R.string.no_internet_connection_explanation,
                    R.string.alright,
                    "NO_INTERNET_ERROR_TAG"
                )
            }

            EvtaRelConfirmationEvent.NavigateToNetworkUnavailableAndCloseModule -> {
                Logger.logMessage("[BLIK_CONFIRMATION] Loaded no internet connection dialog")
                showErrorSheet(
                    DrawableIds.illustration_technical_error,
                    R.string.blik_error_transaction_posting_title,
                    R.string.no_internet_connection_explanation,
                    R.string.alright,
                    "NO_INTERNET_CLOSE_MODULE_ERROR_TAG"
                )
            }

            // The step list is unchanged on this path, so next() advances to whatever step follows
            // this one in the current flow.
            EvtaRelConfirmationEvent.NavigateToSummary -> operativeController.next()

            EvtaRelConfirmationEvent.NavigateToAuthError -> showAuthErrorSheet()

            EvtaRelConfirmationEvent.CloseModule -> operativeController.endWith(
                OperativeState.Cancelled()
            )

            is EvtaRelConfirmationEvent.DecryptTokenRequest -> {
                // The token goes straight to the biometric prompt, and the outcome returns through
                // onSuccess or onError.
                authenticateWithBiometrics(event.token)
            }

            is EvtaRelConfirmationEvent.Error -> errorHandler.handleError(
                fragment = this,
                type = event.type
            ) { operativeController.endWith(OperativeState.Cancelled()) }
        }
    }

    /**
     * Puts the toolbar in closable mode with the back arrow hidden. The close button runs the same
     * onCloseClicked path as system back and the cancel button.
     */
    private fun setupToolbar() {
        toolbarManager.apply {
            applyClosableMode()

            // If no toolbar is available, all toolbar setup is skipped, but the progress bar below
            // is still hidden.
            getToolbar()?.let { toolbar ->
                toolbar.applyColors()
                toolbar.setTitle(resourceProvider.getString(titleRes))
                toolbar.setBackButtonContentDescription(
                    resourceProvider.getString(
                        R.string.topbar_close_button_title
                    )
                )
                toolbar.setBackVisible(false)
                toolbar.setInfoIconVisible()

                setCloseListener(this@EvtaRelConfirmationFragment) {
                    Logger.logInfo("[BLIK_CONFIRMATION] Close button")
                    analyticsTracker.trackEvent(
                        path = "/blik/code/transaction_code_confirmation",
                        action = "click_close"
                    )
                    viewModel.onCloseClicked()
                }

                toolbar.setupGenericToolbar()
            }
        }
        // Hides the shared progress bar on this step whatever the toolbar's state.
        progressBarProvider.progressBar?.setGone()
    }

    /**
     * The non-deferrable abort sheet; its tag routes clicks to handleAbortEvent.
     */
    private fun showAbortSheet() {
        Logger.logMessage(title = "[BLIK_CONFIRMATION] Loaded abort transaction bottom sheet")
        showDecisionSheet(
            tag = "abort_confirmation",
            titleResId = R.string.blik_cancel_message_title_screen_3,
            descriptionResId = R.string.blik_cancel_message_subtitle_screen_3,
            secondaryButtonResId = R.string.ok_stop_operation,
            primaryButtonResId = R.string.come_back
        )
    }

    /**
     * Builds every abort-style sheet with the same abort icon and decision colour. The primary
     * label goes on the positive button and the secondary label on the negative one, so handlers
     * map PrimaryClickEvent and SecondaryClickEvent to these labels. The tag becomes the alert key
     * read back in handleAlertEvent.
     */
    private fun showDecisionSheet(
        tag: String,
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int,
        @StringRes secondaryButtonResId: Int,
        @StringRes primaryButtonResId: Int,
        isButtonLayoutVertical: Boolean = false
    ) {
        // A new sheet instance is created on each call and attached to childFragmentManager.
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(IconKeys.abortIcon),
                iconColor = FlameConfigState.config.decisionColors.primary(),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = resourceProvider.getString(titleResId).toString(),
                description = resourceProvider.getString(descriptionResId).toAnnotatedString(),
                buttons = if (isButtonLayoutVertical) {
                    // The vertical layout stretches both buttons to full width; the horizontal
                    // branch uses the inverted horizontal layout with the same two labels.
                    VerificationModel.ButtonsLayout.VerticalButtons(
                        positiveButton = VerificationModel.ButtonInfo(
                            text = resourceProvider.getString(primaryButtonResId).toString()
                        ), negativeButton = VerificationModel.ButtonInfo(
                            text = resourceProvider.getString(secondaryButtonResId).toString()
                        ), verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                    )
                } else {
                    VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                        positiveButton = VerificationModel.ButtonInfo(
                            text = resourceProvider.getString(primaryButtonResId).toString()
                        ), negativeButton = VerificationModel.ButtonInfo(
                            text = resourceProvider.getString(secondaryButtonResId).toString()
                        )
                    )
                }),
            config = BottomSheetConfig().withStringLoaderTitle(resourceProvider),
            alertKey = tag
        )
    }

    /**
     * The scheduled-operations abort sheet; its tag routes clicks to handleAbortDeferrableEvent,
     * where the secondary button ends the flow.
     */
    private fun showAbortDeferrableSheet() {
        showDecisionSheet(
            tag = "abort_confirmation_deferrable",
            titleResId = R.string.blik_cancel_message_title_scheduled_operations,
            descriptionResId = R.string.blik_cancel_message_subtitle_scheduled_operations,
            secondaryButtonResId = R.string.delete_operation,
            primaryButtonResId = R.string.not_cancel,
            isButtonLayoutVertical = true
        )
    }

    /**
     * Shows a single-button sheet for an authentication failure. It takes no BottomSheetConfig,
     * unlike the decision sheets.
     */
    private fun showAuthErrorSheet() {
        Logger.logMessage(title = "[BLIK_CONFIRMATION] Loaded auth error bottom sheet")
        // Passes an empty PIN to the view model before the sheet appears, so the entered digits
        // are discarded.
        viewModel.onPinChanged("")
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(IconKeys.authErrorIcon),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = resourceProvider.getString(R.string.blik_auth_error_title).toString(),
                description = resourceProvider.getString(R.string.blik_auth_error_subtitle)
                    .toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    positiveButton = VerificationModel.ButtonInfo(
                        text = resourceProvider.getString(R.string.alright).toString()
                    ), verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                )
            ), alertKey = "auth_error"
        )
    }

    /**
     * Shared by every error event: one full-width button and a caller-chosen illustration. The tag
     * decides in handleAlertEvent what closing the sheet does.
     */
    private fun showErrorSheet(@DrawableRes iconRes: Int, @StringRes titleRes: Int, @StringRes descriptionRes: Int, @StringRes buttonDescriptionRes: Int, tag: String) {
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(iconRes),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = resourceProvider.getString(titleRes).toString(),
                description = resourceProvider.getString(descriptionRes).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    positiveButton = VerificationModel.ButtonInfo(
                            text = resourceProvider.getString(buttonDescriptionRes).toString())
                    , verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                )
            ), alertKey = tag
        )
    }

    /**
     * Only logs the tap; each caller does its own follow-up after it.
     */
    private fun onOkClick() {
        Logger.logInfo("[BLIK_CONFIRMATION] OK button")
    }

    /**
     * When the device cannot authenticate, nothing happens: no prompt, no callback and no event to
     * the view model.
     */
    private fun authenticateWithBiometrics(token: String) {
        if (biometricsManager.canAuthenticate()) {
            // Runs under a fixed key alias with this fragment as the callback, so the result
            // always arrives at onSuccess or onError here.
            biometricsManager.authenticateToEncrypt(
                fragmentActivity = requireActivity(),
                textToProtectData = token,
                cipherKeyAlias = "BIO_TOKEN_KEY",
                callback = this
            )
        }
    }

    /**
     * The string produced by the biometric handler is passed unchanged to the view model.
     */
    override fun onSuccess(result: String) {
        viewModel.onBiometricResult(result)
    }

    /**
     * Each biometric failure logs first. Cancel, negative button and unable-to-process are silent;
     * BIOMETRICS_CHANGED shows the redirection message, and every other type shows the generic
     * biometric error, both as a top toast with the same icon.
     */
    override fun onError(errorType: ErrorType) {
        Logger.logMessage(title = "[BLIK_CONFIRMATION] Loaded auth error toast")
        when (errorType) {
            ErrorType.NEGATIVE_BUTTON_CLICKED, ErrorType.USER_CANCELED, ErrorType.UNABLE_TO_PROCESS -> {}

            ErrorType.BIOMETRICS_CHANGED -> {
                val data = ToastDataBuilder().apply {
                    setToastIcon(ToastIconBuilder().apply {
                        setIcon(
                            FlameImage.Resource(AlertIcons.toastIcon)
                        )
                        setIconSize(32.dp)
                    }.build())

                    setLabel(
                        resourceProvider.getString(R.string.blik_biometric_error_redirection).toAnnotatedString()
                    )

                    setViewPosition(FlameToastViewPosition.Top)
                }.build()

                // The toast's spoken description repeats the visible label, and the close icon
                // gets its own description.
                val accessibilityData = ToastAccessibilityBuilder().apply {
                    setToastContentDescription(
                        resourceProvider.getString(R.string.blik_biometric_error_redirection)
                            .toString()
                    )
                    setCloseIconContentDescription(
                        resourceProvider.getString(
                            R.string.gotstatus_modal_back_title_close_button
                        ).toString()
                    )
                }.build()

                showToast(
                    data, accessibilityData
                )
            }

            else -> {
                val data = ToastDataBuilder().apply {
                    setToastIcon(ToastIconBuilder().apply {
                        setIcon(
                            FlameImage.Resource(AlertIcons.toastIcon)
                        )
                        setIconSize(32.dp)
                    }.build())

                    setLabel(
                        resourceProvider.getString(R.string.blik_biometric_error).toAnnotatedString()
                    )

                    setViewPosition(FlameToastViewPosition.Top)
                }.build()

                val accessibilityData = ToastAccessibilityBuilder().apply {
                    setToastContentDescription(
                        resourceProvider.getString(R.string.blik_biometric_error).toString()
                    )
                    setCloseIconContentDescription(
                        resourceProvider.getString(R.string.gotstatus_modal_back_title_close_button)
                            .toString()
                    )
                }.build()

                showToast(
                    data, accessibilityData
                )
            }
        }
    }

    /**
     * Uses a default interaction from an empty builder for both biometric error toasts.
     */
    private fun showToast(data: ToastData, accessibilityData: ToastAccessibility) {
        FlameToastManager.show(
            fragment = this, component = data, customAccessibility = accessibilityData,
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * Always returns true, so system back never pops this step directly; the view model decides
     * what closing means, for example showing an abort sheet.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onCloseClicked()
        return true
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collected with lifecycle awareness, so the UI stops collecting while the lifecycle is
        // below its active state.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Keyed on isProgress, so the effect reruns only when the flag flips, showing the
        // full-screen loader on true and hiding it on false.
        LaunchedEffect(state.isProgress) {
            if (state.isProgress) {
                loadingManager.showFlameLoading(this@EvtaRelConfirmationFragment)
            } else {
                loadingManager.hideLoading(this@EvtaRelConfirmationFragment)
            }
        }

        // formatDate renders dates as DD_MM_YYYY through the time manager. onPinChanged tracks
        // analytics only when the PIN reaches four characters, but forwards every change: typing
        // 123 sends nothing to analytics, and 1234 logs and tracks before the view model receives
        // it.
        evtaRelConfirmationView(
            state = state,
            formatDate = { date -> timeManager.formatDate(date, TimeManager.TimeFormat.DD_MM_YYYY) },
            onPinChanged = { pin ->
                if (pin.length == 4) {
                    Logger.logInfo("[BLIK_CONFIRMATION] Pin filled")
                    analyticsTracker.trackEvent(
                        path = "/blik/code/transaction_code_confirmation",
                        action = "confirmed_with_pin"
                    )
                }
                viewModel.onPinChanged(pin)
            },
            onBiometricClick = {
                Logger.logInfo("[BLIK_CONFIRMATION] Biometric button")
                analyticsTracker.trackEvent(
                    path = "/blik/code/transaction_code_confirmation",
                    action = "confirmed_with_biometrics"
                )
                viewModel.onBiometricClicked()
            },
            onCancelClick = {
                Logger.logInfo("[BLIK_CONFIRMATION] Cancel button")
                analyticsTracker.trackEvent(
                    path = "/blik/code/transaction_code_confirmation",
                    action = "click_cancel"
                )
                viewModel.onCloseClicked()
            },
            onConfirmClick = {
                Logger.logInfo("[BLIK_CONFIRMATION] Confirm button")
                analyticsTracker.trackEvent(
                    path = "/blik/code/transaction_code_confirmation",
                    action = "click_confirm"
                )
                viewModel.onConfirmClicked()
            }
        )
    }

    companion object
}
