/*
 * Shows the confirmation step of a transfer flow and hands the user's confirm tap to a
 * fragment-scoped view model. The transfer data comes from an activity-scoped shared view model.
 * That view model's events drive navigation through the activity-wide operative controller: the
 * next step, an authorization scenario, or an error, which is shown either as a verification sheet
 * or through the global error handler. The loading flag in the UI state switches a loading overlay
 * on and off. Dependencies are injected in onAttach. onViewCreated starts the event collectors and
 * then pushes freshly built transfer info into the view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation.state.PelbeDexConfirmationViewEventNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation.state.PelbeDexConfirmationViewEventNew.ConfirmationErrorAction
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import component.ComponentProvider
import app.common.view.formatDate
import phone.format.PhoneNumberFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.Logger2 as Logger
import modalconfig.ModalConfig
import navigation.ExitAction
import progressbar.holder.FlameProgressBarHolder
import res.AppDrawableIds
import app.stepper.Step
import theme.FlameTheme
import app.transfer.sme.PelbeDexUiModel
import app.viewmodel2.ViewModelFactory
import viewutils.popBackStackIfAdded
import viewutils.setGone

/**
 * As a Step, this fragment is one page of a multi-step flow, and the operative controller moves
 * between the pages with next and back.
 */
class PelbeDexConfirmationFragmentNew() : OapComposeFragment(), Step {

    /**
     * Filled by injector.inject in onAttach; the viewModels delegates below read it lazily, so
     * they must not be touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved from the activity's ViewModelStore and default factory, so every fragment of the
     * hosting activity gets the same controller instance.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Scoped to this fragment; it owns the UI state and the one-off events for this screen.
     */
    private val transferViewModel: PelbeDexConfirmationViewModelNew by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so it keeps the transfer data entered on earlier steps;
     * buildTransferInfo assembles it on demand.
     */
    private val sharedViewModel: PelbeDexSharedViewModelNew by activityViewModels { viewModelFactory }

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var formatter: PhoneNumberFormatter

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Created with the default factory, not the injected one; its events are routed to
     * handleAlertEvent.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    override fun onOapFinished() {
        // Hiding goes through the view model's state, which reaches toggleLoading via the
        // LaunchedEffect in UI.
        transferViewModel.hideLoading()
    }

    override fun onOapClosed() {
        // When the authorization flow is closed, the transfer is still executed, with fresh
        // transfer info and isAuthorized set to false.
        transferViewModel.executeTransfer(
            transferInfoModel = sharedViewModel.buildTransferInfo(),
            isAuthorized = false,
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection is lifecycle-aware, so the state is only read while the lifecycle is at least
        // started.
        val uiState by transferViewModel.uiState.collectAsStateWithLifecycle()
        val sharedState by sharedViewModel.stateFlow.collectAsStateWithLifecycle()
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // The effect restarts on every change of the loading flag. It always syncs the overlay,
        // and only when loading has ended does it wait 500 ms and then hide the keyboard and
        // force-clear focus.
        LaunchedEffect(uiState.loading) {
            toggleLoading(uiState.loading)
            if (uiState.loading.not()) {
                delay(500)
                keyboardController?.hide()
                focusManager.clearFocus(true)
            }
        }
        // run makes transferModel the receiver, so debitAccount, recipientName, amount, title and
        // transferDate below are its properties; null account fields become empty strings before
        // phone-style formatting.
        uiState.transferModel.run {
            // The amount is always shown in the currency code PLN. The click lambda is remembered
            // with the model as key, so it is only rebuilt when transferModel changes, and it
            // passes that model to onConfirmClicked.
            PelbeDexConfirmationView(
                debitAccountName = debitAccount?.name.orEmpty(),
                debitAccountNumber = formatter.formatNumber(number = debitAccount?.number.orEmpty()),
                vatAccountNumber = sharedViewModel.vatAccountNumber,
                selectedVatAccountNumber = formatter.formatNumber(number = sharedState.selectedVatAccount?.number.orEmpty()),
                isAccountTrusted = recipientTrusted,
                recipientAccountName = recipientName,
                numberAccountReceiver = formatter.formatNumber(number = recipientAccountNumber),
                amountTransferred = AmountModel(
                    amount = amount,
                    CurrencyModel.of(
                        currencyCode = "PLN",
                        currencyLocale = ""
                    )
                ),
                transferTitle = title,
                transferDate = (transferDate?.let {
                    // A null date falls back to a localized placeholder text; either result is
                    // turned into a String with toString.
                    timeManager.formatDate(
                        date = it,
                        format = TimeManager.TimeFormat.DD_MM_YYYY
                    )
                } ?: resourceProvider.getString(ResourceIds.missingDateText)).toString(),
                doTransferClick = remember(this) {
                    { onConfirmClicked(this) }
                },
            )

        }
    }

    /**
     * Only events whose key matches one of this screen's two sheet tags are handled; any other key
     * is ignored.
     */
    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event.key) {
            SHEET_TAG_LIMIT_EXCEEDED,
            SHEET_TAG_ACCOUNT_NOT_SUPPORTED -> dismissOnAlertEvent(event)
        }
    }

    /**
     * The limit error gets its own sheet, while the recipient-account and not-supported errors
     * share one sheet and tag. Generic errors go to the global handler, which steps back when its
     * default dismiss is accepted.
     */
    private fun handleFailureEvent(event: ConfirmationErrorAction) {
        when (event) {
            ConfirmationErrorAction.ShowLimitExceededError -> toggleVerificationSheet(
                sheetTag = SHEET_TAG_LIMIT_EXCEEDED,
                titleRes = ResourceIds.limitExceededTitle,
                descriptionRes = ResourceIds.limitExceededDescription,
                btnTxt = ResourceIds.limitExceededButton,
            )

            ConfirmationErrorAction.ShowRecipientBankAccountError,
            ConfirmationErrorAction.ShowTransferNotSupportedError -> toggleVerificationSheet(
                sheetTag = SHEET_TAG_ACCOUNT_NOT_SUPPORTED,
                titleRes = ResourceIds.anotherAccountTitle,
                descriptionRes = ResourceIds.anotherAccountDescription,
                btnTxt = ResourceIds.anotherAccountButton,
            )

            is ConfirmationErrorAction.ShowGenericError -> errorHandler.handleError(
                type = event.errorType,
                fragment = this,
                onAcceptedDefaultDismiss = { operativeController.back() }
            )
        }
    }

    /**
     * Summary navigation advances the flow; ConfirmationOK starts the scenario carried by the
     * event.
     */
    private fun handleEvent(action: PelbeDexConfirmationViewEventNew) {
        when (action) {
            PelbeDexConfirmationViewEventNew.NavigateToSummary -> operativeController.next()
            is ConfirmationErrorAction -> handleFailureEvent(action)
            is PelbeDexConfirmationViewEventNew.ConfirmationOK -> operativeController.showScenario(action.scaScenarioModel)
        }
    }

    /**
     * Goes back when the alert's primary button is clicked or the alert is closed.
     *
     * @param event that is triggered from the verification sheet
     */
    private fun dismissOnAlertEvent(
        event: VerificationSheetViewModel.SheetEvent,
    ) {
        // Any other sheet event type leaves the screen where it is.
        if (event is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent ||
            event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent
        ) {
            operativeController.back()
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first; the injection below then happens before onViewCreated, where
        // the injected fields are first used.
        super.onAttach(context)
        // Finds the injector among the components exposed by the application
        val injector = sequenceOf(requireContext().applicationContext).firstNotNullOfOrNull {
            (it as? ComponentProvider)?.component as? SendMoneyInjector
        } ?: run {
            // With no matching component, error() throws IllegalStateException, so the fragment
            // cannot attach without a SendMoneyInjector.
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Fills every @Inject lateinit field; reading one before this throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a progress bar left visible by another screen is hidden
        // whenever this one returns to the foreground.
        hideProgressBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[ZUS_TRANSFER_SME] Loaded confirmation screen")
        setupTopBar()
        // Both collectors are bound to the view lifecycle and start before the transfer model is
        // pushed, so events emitted from then on reach the handlers while the view exists.
        transferViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)
        // Runs on every view creation, including a return from the back stack, so the screen
        // always reflects the current shared state.
        transferViewModel.updateTransferModel(sharedViewModel.buildTransferInfo())
    }

    private fun hideProgressBar() {
        // When the holder has no view, nothing happens.
        progressBarHolder.progressBarView?.let {
            setGone(it)
        }
    }

    private fun setupTopBar() {
        with(topBarManager) {
            getTopBar()?.run {
                // Clears the configuration left by the previous step before this screen sets its
                // own handlers and title.
                resetTopBar()
                setOnBackClick(this@PelbeDexConfirmationFragmentNew) {
                    // Pops this fragment only if it is still added.
                    popBackStackIfAdded(this@PelbeDexConfirmationFragmentNew)
                }
                setOnCloseClick(this@PelbeDexConfirmationFragmentNew) {
                    Logger.logInfo("[ZUS_TRANSFER_SME] Close button")
                    // The close button asks for confirmation first; the actual exit happens in
                    // onExitConfirmed.
                    showExitBottomSheet()
                }
                // The same localized string is used for the visible title and the accessibility
                // title.
                setTitle(resourceProvider.getString(ResourceIds.confirmationTitle))
                setAccessibilityTitle(resourceProvider.getString(ResourceIds.confirmationTitle))
                showCloseButton()
                setOnBackClick(this@PelbeDexConfirmationFragmentNew) {
                    Logger.logInfo("[ZUS_TRANSFER_SME] Back button")
                    // Steps back through the operative controller rather than the fragment back
                    // stack.
                    operativeController.back()
                }
            }
        }
    }

    private fun showExitBottomSheet() {
        // The exit modal is shown in the child fragment manager under BOTTOM_SHEET_TAG_EXIT, with
        // a 64 dp icon and two full-width buttons stacked vertically.
        FlameModal().showModal(
            fragmentManager = childFragmentManager,
            data = ModalDataBuilder().apply {
                setIcon(
                    iconData = ModalData.Icon(
                        image = FlameImage.ResourceImage(resId = AppDrawableIds.drawableBigM),
                        width = Dp(ICON_SIZE),
                        height = Dp(ICON_SIZE)
                    )
                )
                setTitle(getString(ResourceIds.exitTitle))
                setDescription(getString(ResourceIds.exitDescription))
                setClickableItems(
                    clickableItems = ModalData.ClickableItems(
                        orientation = ModalData.Orientation.Vertical(fillWidth = true),
                        items = ClickableItemsBuilder().apply {
                            addItem(
                                button = ButtonBuilder(
                                    type = ModalData.ButtonType.PRIMARY
                                ).apply {
                                    setTitle(getString(ResourceIds.exitConfirmButton))
                                    // The primary button leaves the flow.
                                    setOnClick { onExitConfirmed() }
                                }.build()
                            )

                            addItem(
                                button = ButtonBuilder(
                                    type = ModalData.ButtonType.SECONDARY
                                ).apply {
                                    setTitle(getString(ResourceIds.exitCancelButton))
                                    // The secondary button has an empty handler and navigates
                                    // nowhere.
                                    setOnClick { }
                                }.build()
                            )
                        }.build()
                    )
                )
            }.build(),
            modalConfig = ModalConfig(hasOnDismiss = true),
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds.closeContentDescription)
                ),
            ),
            tag = BOTTOM_SHEET_TAG_EXIT,
        )
    }

    /**
     * Despite the name, this always shows the sheet. It is not cancelable, and the tag given here
     * is the key that handleAlertEvent matches on when the button or close events arrive.
     */
    private fun toggleVerificationSheet(
        sheetTag: String,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @StringRes btnTxt: Int
    ) {
        // The title and button text are converted to String, while the description keeps its
        // formatting as an annotated string.
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.ResourceImage(resId = IconKeys.verificationSheetIcon),
                iconWidth = Dp(ICON_SIZE),
                iconHeight = Dp(ICON_SIZE),
                title = resourceProvider.getString(titleRes).toString(),
                description = resourceProvider.getString(descriptionRes).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = resourceProvider.getString(btnTxt).toString()
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                )
            ),
            config = BottomSheetConfig(isCancelable = false).withStringLoaderTitle(resourceProvider),
            tag = sheetTag
        )
    }

    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            // The loading overlay is attached to and detached from this fragment.
            loadingManager.showFlameLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }

    private fun onConfirmClicked(transferUiModel: PelbeDexUiModel) {
        Logger.logInfo("[ZUS_TRANSFER_SME] Confirm button")
        // The model comes from the remembered lambda in UI, so it is the transferModel shown at
        // the time of the tap.
        transferViewModel.confirmTransfer(transferUiModel)
    }

    private fun onExitConfirmed() {
        // Confirming exit navigates to the global position destination through an ExitAction
        // instead of stepping back.
        with(operativeController) {
            navigate(
                ExitAction.Navigate(
                    navigation = CoreNavigation.GLOBAL_POSITION
                )
            )
        }
    }

    companion object {
        private const val BOTTOM_SHEET_TAG_EXIT = "bottom_sheet_tag_exit_zus_transfer"
        private const val SHEET_TAG_LIMIT_EXCEEDED = "bottom_sheet_tag_limit_exceeded"
        private const val SHEET_TAG_ACCOUNT_NOT_SUPPORTED = "bottom_sheet_tag_another_zus_account"
        /**
         * In dp; used for both the exit modal icon and the verification sheet icon.
         */
        private const val ICON_SIZE = 64f
    }
}
