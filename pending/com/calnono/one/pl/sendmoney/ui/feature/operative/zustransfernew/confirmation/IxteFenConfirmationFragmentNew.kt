/*
 * Shows the confirmation step of a transfer inside an operative flow. On view creation it reads
 * the transfer model from an activity-scoped shared view model and passes it to its own view model
 * through initTransfer. The Compose UI then renders that view model's uiState, and the confirm
 * button calls confirmTransfer. Events from the view model drive the operative controller (next
 * step, authorization scenario) or open error sheets. Events from those sheets send the user back
 * to the form step or back one step. Injection in onAttach has to finish before any view model
 * that uses viewModelFactory is first resolved.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation

import action.Action
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDistinctData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.lazyOperativeController
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation.state.IxteFenConfirmationViewEventNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation.state.IxteFenConfirmationViewEventNew.ErrorEffect
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import com.calnono.one.pl.ui.extension.withFragmentTitle
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetViewModel
import error.options.ErrorOptionsConfig
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsEvent
import error.options.SubtitleOption
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.common.view.formatDate
import injection.config.ComponentHolder
import app.res2.DrawableIds
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import phone.format.PhoneNumberFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import app.logging3.Logger2 as Logger
import modal.ModalOptions
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.Strings
import accessibility.toAnnotatedString
import app.stepper.Step
import app.stepper.StepImpl
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class IxteFenConfirmationFragmentNew : OapComposeFragment(), Step {

    /**
     * Used by the shared and the screen view model delegates. It is only set by injector.inject in
     * onAttach, so those lazy delegates must not be read before the fragment is attached.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBar: FlameProgressBarHolder

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var accountFormatter: PhoneNumberFormatter

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Fragment-scoped and built with the default factory, unlike the two view models that need
     * viewModelFactory; its eventFlow is collected in onViewCreated.
     */
    private val errorOptionsViewModel: PolandErrorOptionsBottomSheetViewModel by viewModels()
    /**
     * Activity-scoped, so the transfer model held by the flow's other steps is readable here; it
     * is read at view creation and again when the authorization scenario closes.
     */
    private val sharedViewModel by activityViewModels<IxteFenSharedViewModelNew> {
        viewModelFactory
    }

    private val viewModel by viewModels<IxteFenConfirmationViewModelNew> {
        viewModelFactory
    }

    /**
     * Its SheetEvent keys match the tags passed to showVerificationSheet, which is how
     * handleAlertEvent tells the two alert sheets apart.
     */
    private val verificationViewModel by viewModels<VerificationSheetViewModel>()

    // Operative controller shared through the hosting activity's view model store
    private val controller: OperativeView by lazyOperativeController(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Yields the application's component only if the application context is a ComponentHolder
        // whose component is a SendMoneyInjector; in every other case the result is null.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        // error throws IllegalStateException and returns Nothing, which is what lets injector be
        // used as non-null below.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return to this screen, so the shared progress bar
        // stays hidden whenever this step is visible.
        progressBar.progressBar?.setGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage(message = "[ZUS_TRANSFER] Loaded confirmation screen")
        setupTopBar()
        // All three collectors are bound to viewLifecycleOwner rather than to the fragment itself.
        viewModel.uiEvents.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)

        errorOptionsViewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleErrorOptionsEvent)

        // Runs on each view creation, so coming back to this step re-initialises the screen from
        // the current shared transfer model.
        viewModel.initTransfer(sharedViewModel.getTransferModel())
    }

    private fun setupTopBar() {
        topBarManager.apply {
            // With no top bar available, the whole setup is skipped, including the close handler
            // and the title.
            val topBar = topBar ?: return
            topBarManager.reset()
            setBackClick(this@IxteFenConfirmationFragmentNew) { popBackStackIfAdded() }
            // Close does not leave the flow directly; it first asks for confirmation through the
            // exit modal.
            setCloseClick(this@IxteFenConfirmationFragmentNew) { showExitDialog() }
            topBar.setTitle(stringResources.getString(Strings.zus_transfer_topbar_operative_title))
            topBar.setAccessibilityTitle(stringResources.getString(Strings.zus_transfer_topbar_operative_title))
            topBar.focusPrimaryTitleForAccessibility()
            // Logs the back press and hands back navigation to controller.back().
            setBackClick(this@IxteFenConfirmationFragmentNew) {
                Logger.logInfo(message = "[ZUS_TRANSFER] Back button")
                controller.back()
            }
        }
    }

    private fun showExitDialog() {
        // The primary item sends the controller's Exit action. The secondary item has an empty
        // click handler, so only the primary item ends the flow from here.
        FlameModal().showModal(
            childFragmentManager,
            ModalDistinctData {
                icon(
                    image = FlameImage.Resource(DrawableIds.ic_brand_square),
                    width = 64.dp,
                    height = 64.dp
                )
                setTitle(getString(Strings.exit))
                setDescription(getString(Strings.exit_confirmation))
                withClickableItems(ModalData.Orientation.Vertical(true)) {
                    primary {
                        setTitle(getString(Strings.exit_button))
                        setOnClick {
                            sendExitAction()
                        }
                    }
                    secondary {
                        setTitle(getString(Strings.keep_operating))
                        setOnClick { }
                    }
                }
            },
            ModalOptions(true),
            config = BottomSheetConfig(
                type = BottomSheetType.Modal,
                header = BottomSheetConfig.Header(title = getString(Strings.exit_dialog_title))
            ),
            tag = "bottom_sheet_tag_exit_zus_transfer"
        )
    }

    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        // Only the two tags used by handleErrorEvent are acted on; events from any other sheet key
        // are ignored.
        when (event.key) {
            "bottom_sheet_tag_limit_exceeded", "bottom_sheet_tag_another_zus_account" -> {
                navigateToForm(event)
            }
        }
    }

    private fun navigateToForm(event: VerificationSheetViewModel.SheetEvent) {
        // Dismissing the sheet and pressing its button both return to the form step; any other
        // sheet event does nothing.
        when (event) {
            is VerificationSheetViewModel.SheetEvent.CloseDialogEvent,
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                controller.goToStep(
                    StepImpl(
                        IxteFenFormFragmentNew::class.java,
                        null,
                        null,
                        true,
                        true
                    )
                )
            }

            else -> {}
        }
    }

    private fun handleErrorOptionsEvent(event: PolandErrorOptionsEvent) {
        // Only closing the generic error sheet is handled, and it steps back through the
        // controller; the option items have no effect in this fragment.
        when (event) {
            is PolandErrorOptionsEvent.CloseClick -> controller.back()
            else -> {}
        }
    }

    private fun handleEvent(event: IxteFenConfirmationViewEventNew) {
        // NavigateToSummary advances the flow, ConfirmationOk starts the authorization scenario
        // carried by the event, and every ErrorEffect is turned into a sheet.
        when (event) {
            IxteFenConfirmationViewEventNew.NavigateToSummary -> controller.next()
            is IxteFenConfirmationViewEventNew.ConfirmationOk -> controller.showScenario(event.scaScenarioModel)
            is ErrorEffect -> handleErrorEvent(event)
        }
    }

    private fun handleErrorEvent(event: ErrorEffect) {
        when (event) {
            ErrorEffect.ShowLimitExceededError -> {
                showVerificationSheet(
                    "bottom_sheet_tag_limit_exceeded",
                    Strings.zus_transfer_limit_exceeded_alert_title,
                    Strings.zus_transfer_limit_exceeded_alert_description,
                    Strings.zus_transfer_limit_exceeded_alert_button,
                )
            }

            // Both effects open the same sheet with the same tag, so in handleAlertEvent both lead
            // back to the form.
            ErrorEffect.ShowRecipientBankAccountError,
            ErrorEffect.ShowTransferNotSupportedError -> {
                showVerificationSheet(
                    "bottom_sheet_tag_another_zus_account",
                    Strings.zus_transfer_another_account_alert_title,
                    Strings.zus_transfer_another_account_alert_description,
                    Strings.zus_transfer_another_account_alert_button,
                )
            }

            is ErrorEffect.ShowGenericError -> showErrorOptionsSheet()
        }
    }

    /**
     * Shows a description plus two options: online banking and global position.
     */
    private fun showErrorOptionsSheet() {
        val config = ErrorOptionsConfig(
            descriptionRes = Strings.zus_transfer_generic_error_alert_description,
            options = listOf(
                SubtitleOption.OnlineBankingOption(),
                SubtitleOption.GlobalPositionOption()
            )
        )
        PolandErrorOptionsBottomSheetFragment.newInstance(config)
            .show(childFragmentManager, "bottom_sheet_error_tag")
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Restarts each time the loading flag changes. When loading ends it waits 500 ms before
        // hiding the keyboard and clearing focus. If loading turns true again within those 500 ms,
        // the effect is cancelled and the hide never happens.
        LaunchedEffect(key1 = state.loading) {
            setLoadingVisible(state.loading)
            if (!state.loading) {
                delay(500)
                keyboardController?.hide()
                focusManager.clearFocus(force = true)
            }
        }

        val transferModel = state.transferModel
        // The debit account may be null; in that case the name is empty and the formatter receives
        // an empty account number.
        val debit = transferModel.debitAccount

        val bankAccountName = debit?.accountName.orEmpty()
        val bankAccountNumber = accountFormatter.formatNumber(
            accountNumber = debit?.accountNumber.orEmpty()
        )
        val recipientNumber =
            accountFormatter.formatNumber(accountNumber = transferModel.recipientAccountNumber)

        // The amount is always shown in zloty, whatever currency the transfer model may hold.
        val amount = AmountModel(
            amount = transferModel.amount,
            currency = CurrencyModel.ZLOTY
        )
        // Without a transfer date, the localized empty-date text is shown instead. toString on the
        // whole expression turns either branch into a plain String.
        val date = (transferModel.transferDate
            ?.let { timeManager.formatDate(it, TimeManager.TimeFormat.DD_MM_YYYY) }
            ?: stringResources.getString(Strings.zus_transfer_confirmation_transfer_date_empty))
            .toString()
        // The confirm click sends the transfer model from the state captured in this composition,
        // not the shared view model's copy.
        IxteFenConfirmationView(
            accountName = bankAccountName,
            accountNumber = bankAccountNumber,
            isFavorite = transferModel.recipientTrusted,
            recipientName = transferModel.recipientName,
            recipientNumber = recipientNumber,
            amount = amount,
            title = transferModel.title,
            date = date,
            onConfirmClick = {
                Logger.logInfo(message = "[ZUS_TRANSFER] Confirm button")
                viewModel.confirmTransfer(transferModel)
            }
        )
    }

    /**
     * Builds a non-draggable alert sheet with an alert icon and one full-width button. The tag
     * becomes the SheetEvent key that handleAlertEvent checks.
     */
    private fun showVerificationSheet(
        tag: String,
        @StringRes
        title: Int,
        @StringRes
        desc: Int,
        @StringRes
        buttonTitle: Int
    ) {
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                title = stringResources.getString(title).toString(),
                description = stringResources.getString(desc).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.ic_alert),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                buttons = VerificationModel.Buttons.VerticalButtons(
                    firstButton = VerificationModel.ButtonInfo(
                        text = stringResources.getString(buttonTitle).toString()
                    ),
                    horizontalWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                )
            ),
            config = BottomSheetConfig(isDraggable = false).withFragmentTitle(stringResources),
            tag = tag
        )
    }

    /**
     * Driven only by the LaunchedEffect in UI, so the loading overlay follows state.loading.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            loadingManager.showFlameLoading(this)
        } else {
            loadingManager.hideLoading(this)
        }
    }

    private fun sendExitAction() {
        controller.sendExitAction(Action.Exit())
    }

    /**
     * When the authorization flow finishes, the view model is told to drop its loading state.
     */
    override fun onOapFinished() {
        viewModel.hideLoading()
    }

    /**
     * When the authorization flow is closed, the transfer is executed again from the shared model
     * with showSummary set to false.
     */
    override fun onOapClosed() {
        viewModel.executeTransfer(
            transferModel = sharedViewModel.getTransferModel(),
            showSummary = false
        )
    }

    companion object
}
