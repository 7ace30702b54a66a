/*
 * Confirmation step of the card pay-off operative flow, hosted as a Compose fragment. Dependencies
 * are injected in onAttach; onViewCreated then configures the top bar, records the screen view and
 * starts collecting view model events. The Compose UI reads the view model's data and its
 * confirm-enabled state, and sends account, amount and confirm taps back to the view model. Events
 * returned through the view model's events flow become operative controller navigation, a blocking
 * error modal, an error toast or a vibration. Injection must come first, because the view model
 * factory and every collaborator are lateinit fields.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.content.Context
import android.os.Bundle
import android.view.View
import app.cards.injection.CardsComponent
import app.card.payoff.CardPayOffStepsConfig
import app.navigation.share.CardErrorHandler
import app.resources5.LocalizedStrings
import resources.R
import app.store.Store
import app.viewmodel2.ViewModelFactory
import app.cards.tracker.CardsTracker
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import ui.resources2.DrawableIds
import app.bottomsheet2.BottomSheetConfig
import app.common.view.toStringOrEmpty
import app.util.android.VibrationUtils
import operative.flow.OperativeState
import accessibility.plainToAnnotatedString
import cards.decorator.IbanFormatter
import injection.config.findComponent
import formatter.AmountFormatter
import com.calnono.one.dalvonia.steps.oap.OperativeOapStep
import theme.FlameTheme
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.modalData
import com.calnono.one.cards.common.tracker.CardsTrackerTag.CardPayOffConfirm
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffConfig
import com.calnono.one.cards.ui.feature.operative.payoff.confirm.CardPayOffConfirmViewModel.CardPayOffEvent
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.dalvonia.dialog.showExitOperativeDialog
import com.calnono.one.dalvonia.steps.oap.OperativeOapStepComposeFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.presentation.view.toolbar.OneTopBar
import javax.inject.Inject
import payoff.model.PayOffError

/**
 * Kept open so subclasses can override shouldHandleError and take over country errors themselves.
 */
open class CardPayOffConfirmFragment : OperativeOapStepComposeFragment(),
    OperativeOapStep {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var router: ViewModelFactory

    @Inject
    lateinit var operativeData: CardPayOffStepsConfig

    @Inject
    lateinit var amountFormatter: AmountFormatter

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var dialogManager: Store

    @Inject
    lateinit var errorMapper: CardErrorHandler

    @Inject
    lateinit var ibanFormatter: IbanFormatter

    @Inject
    lateinit var payOffOptions: CardPayOffConfig

    @Inject
    lateinit var tracker: CardsTracker

    /**
     * The factory lambda reads the injected router only when viewModel is first accessed. Touching
     * viewModel before onAttach has run inject would hit an uninitialized lateinit property.
     */
    private val viewModel: CardPayOffConfirmViewModel by viewModels { router }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the component lookup happens once the fragment is attached
        // to its host.
        inject()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // All three calls use injected fields, so they rely on the injection already done in
        // onAttach.
        setupTopBar()
        trackScreen()
        observeEvents()
    }

    override fun onFlowClosed() {
        // Closing the flow asks the view model to confirm the pay-off.
        viewModel.confirmCardPayOff()
    }

    /**
     * If the manager has no top bar, only closable mode is set; the title, close button and close
     * listener are then skipped and null is returned.
     */
    private fun setupTopBar(): OneTopBar? {
        topBarManager.setClosableMode()
        return topBarManager.topBar?.apply {
            setTitle(resourceManager.getString(R.string.btnMovementsPendingReversalsConfirm))
            setCloseButtonVisible()
            setTextsScaled(payOffOptions.isConfirmEnabled)
            // The close action shows the exit-operative dialog rather than closing the flow
            // directly.
            topBarManager.setOnCloseListener(this@CardPayOffConfirmFragment) {
                this@CardPayOffConfirmFragment.showExitOperativeDialog(resourceManager)
            }
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun observeEvents() {
        // Collection is bound to the view lifecycle owner, not the fragment, so it follows the
        // view when it is destroyed and recreated.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is CardPayOffEvent.PayOffError -> {
                    handleEvent(event)
                }

                is CardPayOffEvent.AccountSelection -> operativeController.goToAccountSelection()
                CardPayOffEvent.EditAmount -> operativeController.goToEditAmount()
                is CardPayOffEvent.Success -> {
                    // Hands the SCA scenario from the success event to the controller so the
                    // operative can move to its next step.
                    operativeController.continueOperative(event.scaScenarioModel)
                }
                is CardPayOffEvent.SignatureError -> {
                    // Signature failures are routed by SCA error type, separately from pay-off
                    // errors.
                    handleScaError(event.type, event.description)
                }
            }
        }
    }

    /**
     * Picks the modal text by error type. A country error uses the message mapped by errorMapper,
     * a service error localizes its own message, and any other error passes null. Every branch
     * that shows the modal ends the operative as cancelled.
     */
    private fun handleEvent(event: CardPayOffEvent.PayOffError) {
        when (val error = event.error) {
            is PayOffError.CountryError -> {
                // With the default hook returning false, country errors always reach the modal. A
                // subclass that returns true shows nothing from this method.
                if (!shouldHandleError(error)) {
                    showErrorModal(errorMapper.toVerificationModel(error.cardCountryError).message)
                }
            }

            is PayOffError.ServiceError -> showErrorModal(resourceManager.localize(error.message))
            else -> showErrorModal(null)
        }
    }

    /**
     * Returning true means the subclass deals with the country error itself and the modal is
     * suppressed.
     */
    protected open fun shouldHandleError(error: PayOffError.CountryError): Boolean = false

    @Composable
    @Suppress("MagicNumber")
    override fun UI(theme: FlameTheme) {
        // Collected with lifecycle awareness, so the confirm button's enabled state recomposes
        // with each new value while the UI is at least started.
        val confirmEnabled by viewModel.confirmEnabled.collectAsStateWithLifecycle()
        // viewModel.data may be null, and the IBAN lookup is null-safe. A confirm tap logs the
        // save-changes event before the view model handles it.
        CardPayOffConfirmView(
            payOffModel = viewModel.data,
            timeManager = timeManager,
            payOffAnalyticsData = operativeData.config,
            showPayOffSummary = payOffOptions.isSummaryVisible,
            accountIban = ibanFormatter.formatIban(
                viewModel.data?.relatedAccount?.iban,
            ),
            confirmEnabled = confirmEnabled,
            isAmountAccessibilityTranslated = ibanFormatter.isAmountHidden,
            currencyStyle = ibanFormatter.currencyStyle,
            onAccountChangeClick = { viewModel.onAccountSelection() },
            onAmountChangeClick = { viewModel.onEditAmount() },
            onConfirmButtonClick = {
                trackSaveChanges()
                viewModel.onConfirmClicked()
            },
        )
    }

    private fun inject() {
        findComponent<CardsComponent>().inject(this)
    }

    /**
     * The sheet is not cancelable and opens collapsed. Its only way out is the accept button,
     * which finishes the operative as cancelled.
     */
    private fun showErrorModal(errorMessage: CharSequence?) {
        FlameModal().showModal(
            childFragmentManager,
            data = modalData {
                // Builds a 64 by 64 dp icon from the shared error modal icon key.
                icon = FlameImage.Resource(resId = IconKeys.errorModalIcon).run {
                    ModalData.Icon(
                        image = this,
                        width = 64f.dp,
                        height = 64f.dp,
                    )
                }
                description = errorMessage.toString()
                clickableItems {
                    button(ModalData.ButtonType.PRIMARY) {
                        // Accept button label. Tapping it is the only exit from the sheet.
                        title = resourceManager.getString(R.string.walletAccept).toString()
                        onClick = {
                            operativeController.finishOperative(OperativeState.Cancelled())
                        }
                    }
                }
            },
            config = BottomSheetConfig(
                initialState = SheetStateType.CollapsedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    announcement = resourceManager.getString(R.string.general_announce_error_label)
                        .toStringOrEmpty(),
                ),
                isCancelable = false,
            ),
        )
    }

    /**
     * Excepted errors give no feedback. Service faults vibrate and show a toast with the
     * description. Every other SCA error only vibrates.
     */
    private fun handleScaError(errorType: ScaErrorModel, errorDesc: String?) {
        when (errorType) {
            is CoreScaErrorModel.Excepted -> {
                // Excepted errors give no feedback
            }

            is CoreScaErrorModel.ServiceFault -> {
                showErrorToast(errorDesc)
            }

            else -> VibrationUtils.vibrate(
                requireContext(),
                VibrationType.OPERATIVE_KO,
            )
        }
    }

    private fun showErrorToast(errorDesc: String?) {
        // The failure vibration fires before the toast is built, so it happens even if the toast
        // does not show.
        VibrationUtils.vibrate(requireContext(), VibrationType.OPERATIVE_KO)
        val toastData = ToastDataBuilder().apply {
            viewPosition = FlameToastViewPosition.Bottom
            toastIcon = ToastIconBuilder().apply {
                icon = FlameImage.Resource(
                    resId = DrawableIds.toastErrorIcon,
                )
                iconSize = 32f.dp
            }.build()
            // A null description becomes an empty label instead of failing.
            label = (errorDesc ?: "").plainToAnnotatedString()
        }.build()
        FlameToastManager.show(
            fragment = this,
            accessibilityBuilder = ToastAccessibilityBuilder().apply {
                // Gives the toast's close icon a localized content description for screen readers.
                closeIconContentDescription =
                    resourceManager.getString(R.string.general_closeToast).toString()
            }.build(),
            dataBuilder = toastData,
            interaction = ToastInteractionBuilder().build(),
        )
    }

    private fun trackSaveChanges() {
        // Fired from the confirm button click in UI, just before the view model handles the
        // confirmation.
        tracker.trackEvent(
            mode = CardPayOffConfirm.Event.CARD_PAYOFF_CONFIRM_EVENT_SAVE_CHANGES,
            dimension = CardPayOffConfirm.Dimension.CARD_PAYOFF_CONFIRM_PARAM_VALUE_SAVE_CHANGES,
        )
    }

    private fun trackScreen() {
        // Called once per view creation from onViewCreated, so recreating the view records the
        // screen again.
        tracker.trackScreen(CardPayOffConfirm.CARD_PAYOFF_CONFIRM_SCREEN)
    }
}
