/*
 * Runs the input step of a transfer flow. The user enters amounts and an exchange rate, a concept,
 * and whether to send now, on a scheduled date or periodically, and each edit is written straight
 * into the TransferOperativeModel held by TransferOneInputViewModel. onAttach injects the
 * dependencies. onViewCreated prefills the model, renders it into the views, then binds listeners
 * and observers, in that order. Continue calls preConfirm, and the view model answers through
 * state and event flows that toggle loading, show errors, redraw the form, open an auto FX sheet,
 * or rebuild the OperativeController's step list and advance.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.transfer.model.SpecialPricesNoSepaAutoFxResponse
import com.calnono.one.components.extension.delayOnLifecycle
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.extension.showOpenDatePicker
import com.calnono.one.components.view.button.OneFloatingButtonState
import com.calnono.one.components.view.exchangerate.OneExchangeRateConfiguration as ExchangeRateConfiguration
import com.calnono.one.components.view.input.date.OneInputDateState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.operativeControllerLazy
import com.calnono.one.dalvonia.dialog.OperativeLoadingContainerDialogFragment
import com.calnono.one.dalvonia.dialog.createExitDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.ScrollDirection
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.TransferOneOperative
import com.calnono.one.sendmoneyone.ui.databinding.TransferOneInputFragmentBinding
import com.calnono.one.sendmoneyone.ui.extension.convertToSendMoneyOneType
import com.calnono.one.sendmoneyone.ui.extension.setupOperativeTopBar
import com.calnono.one.sendmoneyone.ui.extension.smoothScrollToView
import com.calnono.one.sendmoneyone.ui.extension.toAmountText
import com.calnono.one.sendmoneyone.ui.extension.toExchangeRateItem
import com.calnono.one.sendmoneyone.ui.extension.toExchangeRateTypeModel
import com.calnono.one.sendmoneyone.ui.extension.toRateCurrency
import com.calnono.one.sendmoneyone.ui.extension.updateCounter
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneSendType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepPositionType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.sepa.TransferOneSepaConfirmationFragment
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.strings.StringReplacement
import app.transfers.today.TransferTodayDateGroupView
import icons.DrawableIds
import injection.ComponentHolder
import java.io.Closeable
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import modal.showCurrencyBottomSheet
import res.LayoutIds
import app.stepper.Step
import app.stepper.StepImpl
import app.transfer.steps.TransferStepProvider
import app.resources5.LocalizedStrings
import strings.StringIds
import analytics2.AnalyticsTracker
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import transferinjection.TransferOneComponent
import app.viewmodel2.ViewModelFactory
import viewutils.attachImeAnimation
import viewutils.attachImeInsets
import viewutils.detachImeInsets
import viewutils.inputFilterOf
import app.common.view.observeKeyboardVisibility
import viewutils.scrollOn
import viewutils.setAccessibilityTraversal
import viewutils.showSafely

/**
 * Acts as one Step of an OperativeController flow and as the GenericModalHost for the auto FX
 * sheet; the override members below are supplied to the implemented interfaces rather than used
 * only locally.
 */
class TransferOneInputFragment :
    Fragment(LayoutIds.transferOneInputFragment),
    FragmentStringLoader,
    Step,
    GenericModalHost {

    /**
     * Shared by all three view model delegates, so it must be injected (in onAttach) before any of
     * them is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    override lateinit var stringProvider: LocalizedStrings
    @Inject
    lateinit var navigator: GartaZaHandler
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var stepConfig: TransferStepProvider
    @Inject
    lateinit var errorHandler: ErrorHandler
    /**
     * Besides the origin account, it supplies the visibility flags for infoView and
     * todayDateComposeView and the native-menu flag.
     */
    @Inject
    lateinit var featureToggles: SendMoneyViewHelper
    @Inject
    override lateinit var configuration: AccountTextFormatter
    @Inject
    override lateinit var timeManager: TimeManager

    private val bindingDelegate =
        FragmentViewBindingDelegate(this, TransferOneInputFragmentBinding::class.java)

    /**
     * Built from the activity's viewModelStore and default factory, so the controller and its step
     * list outlive this fragment and are shared with the other steps of the flow.
     */
    override val operativeController: OperativeController by operativeControllerLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Stays empty until prinoMex emits. Auto FX events tracked before then carry an empty
     * metric.
     */
    private var trackingMetric = ""

    /**
     * Activity-scoped, so it is shared with other screens; here it is read only for the tracking
     * metric.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped owner of the transfer model, the preConfirm call and the state and event
     * flows collected in attachObservers.
     */
    private val transferOneInputViewModel: TransferOneInputViewModel by viewModels { viewModelFactory }

    private val sendMoneyCurrencyViewModel: SendMoneyCurrencyBottomSheetViewModel by viewModels { viewModelFactory }

    /**
     * Handle of the keyboard-visibility observer set in bindListeners; it stays null when
     * bindListeners returns early and is closed in onDestroyView.
     */
    private var observerCloseable: Closeable? = null

    private val binding: TransferOneInputFragmentBinding by bindingDelegate

    /**
     * Nullable, so every method that reads the model either wraps the work in let or returns
     * early, and a null model leaves the form unrendered and unbound.
     */
    override val transferInfo: TransferOperativeModel?
        get() = transferOneInputViewModel.transferModel

    // region Loading
    private fun renderLoading(isShow: Boolean) {
        // The continue button shows its own spinner alongside the controller's overlay.
        binding.continueButton.apply { setShowLoading(isShow) }
        // Shows the overlay at 0.8 dim when loading starts; any other state, and the Loading,
        // Error and Refresh events, route here with false to hide it.
        operativeController.apply { if (isShow) showLoading(false, dimAmount = 0.8F) else hideLoading() }
    }
    // endregion

    // region Navigation
    private fun goToNextStep(showAddressData: Boolean) {
        // The steps are queued in this order: stepConfig.steps, then addressInfoStep only when the
        // view model asked for address data, then defaultStep, and only then does next() advance.
        operativeController.apply {
            setNextSteps(stepConfig.steps)
            if (showAddressData) {
                addSteps(listOf(stepConfig.addressInfoStep))
            }
            addSteps(stepConfig.defaultStep)
            next()
        }
    }

    /**
     * Reached only by accepting the auto FX sheet, after the model has taken the auto FX response.
     */
    private fun goToConfirmation() {
        // Queues a single SEPA confirmation step ahead of stepConfig.steps, so next() lands on the
        // confirmation screen.
        operativeController.apply {
            setNextSteps(
                listOf(
                    StepImpl(TransferOneSepaConfirmationFragment::class.java, null, null, true, true)
                )
            )
            addSteps(stepConfig.steps)
            next()
        }
    }

    /**
     * Handles the GoToConfirmation event from the view model.
     */
    private fun goToOperativeSuccess() {
        operativeController.apply {
            // Steps back once before the step list is rebuilt from defaultStep plus steps, with
            // confirmationSteps added after them. It then advances and ends the flow through
            // finishWithDelay(1000).
            back()
            setNextSteps(stepConfig.defaultStep + stepConfig.steps)
            addSteps(stepConfig.confirmationSteps)
            next()
            finishWithDelay(1000)
        }
    }

    // endregion

    // region Currency update
    private fun renderCurrencyEvent(event: SendMoneyCurrencyBottomSheetViewModel.UpdateCurrencyEvent) {
        // The forced currency goes into the model before the refresh, so refreshInfoWrapper works
        // with the new currency; with no model, only the tracking, dialog and refresh run.
        transferInfo?.setCurrencyForced(event.currencyInfo)
        tracker.trackEvent(
            trackingScreen,
            TransferOneOperative.Event.CHANGE_CURRENCY.eventName
        )
        // Opens a blocking loading dialog while refreshInfoWrapper runs; the later Refresh or
        // Error event routes through renderLoading(false).
        operativeController.showLoadingDialog(OperativeLoadingContainerDialogFragment(), 0)
        transferOneInputViewModel.refreshInfoWrapper()
    }
    // endregion

    private fun renderState(state: State) {
        // Only State.Loading shows loading; every other state hides it.
        when (state) {
            is State.Loading -> renderLoading(true)
            else -> renderLoading(false)
        }
    }

    private fun bindListeners() {
        // With no model nothing is bound, including the keyboard observer, so the inputs stay
        // inert.
        val transferModel = transferInfo ?: return

        // When the keyboard closes, focus is dropped from the holder view, so no field keeps a
        // caret with the keyboard hidden.
        observerCloseable = observeKeyboardVisibility { isOpen ->
            if (!isOpen) binding.focusHolder.clearFocus()
        }

        with(binding) {
            // Checked means no end date. The toggle updates the model and the end-date input, then
            // re-checks validity because hasEndDate changes what the form needs.
            noEndDateCheck.setOnCheckedAction { isChecked ->
                onSendDateToggled(isChecked)
                updateSubmitButton()
            }

            continueButton.setClickAction {
                // Gives no immediate result; the outcome arrives later as a State or Event from
                // the view model.
                transferOneInputViewModel.preConfirm()
            }

            scheduledDateInput.setAction {
                // The picker opens on the current scheduled date, bounded by the model's minDate
                // and maxDate; the chosen calendar is stored in the model first and then shown.
                showDatePicker(
                    transferModel.scheduledDate,
                    transferModel.minDate,
                    transferModel.maxDate
                ) { calendar ->
                    transferModel.scheduledDate = calendar
                    scheduledDateInput.setLabelText(formatDate(calendar))
                }
            }

            startDateInput.setAction {
                // Open picker bounded only below by minDate.
                showOpenDatePicker(transferModel.startDate, transferModel.minDate) { calendar ->
                    transferModel.startDate = calendar
                    startDateInput.setLabelText(formatDate(calendar))
                    // Re-renders the end label from the model after a start change, so it shows
                    // whatever endDate the model now holds; it is skipped when no end date was
                    // ever set.
                    if (transferModel.endDate != null) {
                        refreshDateLabel()
                    }
                }
            }

            endDateInput.setAction {
                // Opens on the existing end date or, when there is none, on minEndDate, which is
                // also the lower bound.
                showOpenDatePicker(
                    transferModel.endDate ?: transferModel.minEndDate,
                    transferModel.minEndDate
                ) { calendar ->
                    transferModel.endDate = calendar
                    endDateInput.setLabelText(formatDate(calendar))
                    // Choosing an end date can make the form valid, so the button state is
                    // recomputed.
                    updateSubmitButton()
                }
            }

            // Both amount fields scroll the form when focused, through handleFocus.
            exchangeRateAmountView.setOnRecipientFocusChanged { hasFocus ->
                handleFocus(binding, hasFocus)
            }

            exchangeRateAmountView.setOnOriginFocusChanged { hasFocus ->
                handleFocus(binding, hasFocus)
            }

            // Origin edits only update the model.
            exchangeRateAmountView.setOnOriginTextChanged { input ->
                transferModel.onOriginAmountChanged(input)
            }

            // Records which side, origin or recipient, the user typed last, converted to the
            // model's own type.
            exchangeRateAmountView.setOnLastAmountChanged { toggle ->
                transferModel.setLastAmountSide(toggle.convertToSendMoneyOneType())
            }

            exchangeRateAmountView.setOnCurrencyRecipientClick {
                showCurrencySelector(transferModel)
            }

            // Recipient edits update the model and then re-check validity, so the continue button
            // follows the destination amount.
            exchangeRateAmountView.setOnRecipientTextChanged { input ->
                transferModel.onDestinationAmountChanged(input)
                updateSubmitButton()
            }

            conceptInput.apply {
                // Seeds the counter from the text already in the field, so a prefilled concept
                // shows the right count before any edit.
                conceptLabel.updateCounter(text.length.toString(), transferModel.conceptMaxLength)
                setOnFocusChanged { hasFocus -> handleFocus(binding, hasFocus) }
                setOnTextChanged { newText ->
                    conceptLabel.updateCounter(newText.length.toString(), transferModel.conceptMaxLength)
                    // Newlines become spaces in the model only; the field keeps its text. For
                    // example "a\nb" is stored as "a b" and the counter shows 3, since the swap
                    // keeps the length.
                    transferModel.concept = newText.replace("\n", " ")
                    updateSubmitButton()
                }
            }

            // The tab position doubles as the send date type index.
            sendTypeSelector.setOnItemClickListener { position ->
                handleDateTypeClick(transferModel, position)
            }
        }
    }

    private fun setupAccountCard() {
        binding.selectAccountsCard.apply {
            // The card is bound only when accountRepository is non-null, paired with the origin
            // account from featureToggles.
            accountRepository?.let { bind(it, featureToggles.getOriginAccount()) }
            // Changing the source goes back to the flow's origin step, while changing the
            // recipient goes back one step.
            setChangeSourceClick { operativeController.backToOrigin() }
            setChangeRecipientClick { operativeController.back() }
        }
    }

    /**
     * Runs on view creation and again on each Refresh event, re-pushing the model's rates,
     * currencies and amounts into the view.
     */
    private fun setupExchangeRate() = with(binding) {
        transferInfo?.let { transferModel ->
            exchangeRateAmountView.apply {
                // The recipient currency selector shows only when the model allows currency
                // selection and the destination allows it too.
                setShowRecipientSelector(
                    transferModel.isCurrencySelectable && transferModel.destination.allowsCurrencySelection
                )
                // A null rate list becomes an empty one and a missing rate description becomes an
                // empty label. The last argument is the callback for the user's rate choice.
                setConfigurationUI(
                    ExchangeRateConfiguration(
                        transferModel.exchangeRates?.rates?.map { it.toExchangeRateItem() }
                            ?: emptyList(),
                        transferModel.originCurrency.code,
                        transferModel.destination?.rateDescription ?: "",
                        transferModel.destinationCurrency.code,
                        transferModel.originAmount?.toAmountText(),
                        transferModel.destinationAmount,
                        transferModel.showFreeCurrency,
                        { selection ->
                            transferModel.setRate(selection.rate)
                            // After storing the chosen rate, the model is told the rate type and
                            // the selected origin and destination currencies, each of which may be
                            // null.
                            transferModel.updateExchangeRate(
                                selection.rateType.toExchangeRateTypeModel(),
                                selection.originCurrency?.toRateCurrency(),
                                selection.destinationCurrency?.toRateCurrency()
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Configures the day picker only when the model has a non-empty periodicDays list; otherwise
     * the spinner is left untouched.
     */
    private fun setupDayPicker() = with(binding) {
        transferInfo?.let { transferModel ->
            transferModel.periodicDays?.takeIf { it.isNotEmpty() }?.let { periodicPayDays ->
                periodicDaySelect.apply {
                    setSpinnerList(
                        periodicPayDays.map {
                            // Each day type is mapped to a TransferOnePeriodicDayType whose value
                            // is a string id, resolved to the shown label.
                            stringProvider.getString(TransferOnePeriodicDayType.from(it).value)
                        }
                    )
                    // indexOf gives -1 when the model's current day is not in the list.
                    setSelectedPosition(periodicPayDays.indexOf(transferInfo?.periodicDay))
                    // The content description announces how many options exist, for example 3 for
                    // a three-day list.
                    setContentDesc(
                        stringProvider.getFormattedString(
                            StringIds.periodicDayContentDescription,
                            StringReplacement.forNumber().withNumber(periodicPayDays.size)
                        )
                    )
                    setClickAction { position ->
                        onDayPicked(periodicPayDays, position)
                    }
                }
            }
        }
    }

    /**
     * Unlike the day picker, it has no emptiness guard, so an empty periodicities list gives an
     * empty spinner.
     */
    private fun setupPeriodicityPicker() = with(binding) {
        transferInfo?.let { transferModel ->
            periodicitySelect.apply {
                setSpinnerList(
                    transferModel.periodicities.map {
                        stringProvider.getString(TransferOnePeriodicityType.from(it).value)
                    }
                )
                val periodicity = transferModel.periodicity
                // Passes -1 when the model's periodicity is not among the options.
                setSelectedPosition(transferModel.periodicities.indexOf(periodicity))
                setContentDesc(
                    stringProvider.getFormattedString(
                        StringIds.periodicityContentDescription,
                        StringReplacement.forNumber().withNumber(transferModel.periodicities.size)
                    )
                )

                // An empty list falls back to FIXED; with a non-empty list, get(position) is used
                // directly, so a position outside the list throws.
                setClickAction { position ->
                    transferModel.periodicity =
                        transferModel.periodicities.ifEmpty { null }?.get(position) ?: PeriodicityType.FIXED
                }
            }
        }
    }

    /**
     * Runs on view creation and again on each Refresh, re-applying send type, concept and labels
     * from the model.
     */
    private fun addSingleViews() = with(binding) {
        // updateSendType shows the date inputs for the model's send type; for NOW it also calls
        // onSendNowSelected, which therefore runs on every refresh as well.
        transferInfo?.let { transferModel ->
            updateSendType(TransferOneSendType.from(transferModel.sendDateType))

            // Orders the screen reader's traversal so the header is read before the start date
            // input and the footer after it.
            regularDateHeader.setAccessibilityTraversal(traversalBefore = startDateInput)
            regularDateFooter.setAccessibilityTraversal(traversalAfter = startDateInput)
            conceptLabel.setLabelContentDescription(conceptLabelContentDescription())

            infoView.isVisible = featureToggles.isInfoVisible()

            sendTypeLabel.setLabelContentDescription(sendTypeLabelContentDescription())
            conceptInput.apply {
                setText(transferModel.concept.orEmpty())
                setMaxLength(transferModel.conceptMaxLength)
                // The pattern filter is appended to the field's existing inputFilters, so the
                // field keeps the filters it already had.
                setInputFilters(inputFilters + inputFilterOf(transferModel.conceptAllowedPattern))
            }

            sendTypeSelector.apply {
                // The selector index comes from TransferOneSendType.from(...).value applied to the
                // model's sendDateType.
                setSelectedPosition(TransferOneSendType.from(transferModel.sendDateType).value)
                setItemList(tabItems())
            }

            continueButton.apply {
                // Both texts name the INPUT step's position in the transfer steps.
                setCustomContentDescription(
                    positionText(
                        StringIds.continueContentDescription,
                        TransferStepPositionType.INPUT.position
                    )
                )
                setLabelSubTitle(
                    positionText(
                        StringIds.continueSubtitle,
                        TransferStepPositionType.INPUT.position
                    )
                )
            }

            todayDateComposeView.apply {
                isVisible = featureToggles.isTodayDateVisible()
                // Compose content; its back callback steps the controller back one step.
                setContent {
                    TransferTodayDateGroupView(
                        featureToggles.isNativeMenuEnabled(),
                        { operativeController.back() }
                    )
                }
            }
        }
    }

    /**
     * Recomputed on each read from the model's transfer type, so screen views and events follow
     * the current model; a null model passes a null type.
     */
    private val trackingScreen: String
        get() = TransferOneOperative.screenName(transferInfo?.transferType)

    /**
     * Every flow is collected in the view lifecycle scope, so collection stops when the view is
     * destroyed and restarts with the next view.
     */
    private fun attachObservers() {
        // Keeps the metric from the first element of each emission for auto FX tracking.
        globalUserPrefsViewModel.prinoMex
            .onEach { data -> trackingMetric = data.first.type.metric }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Currency choices from the bottom sheet view model reach the fragment only through
        // renderCurrencyEvent.
        sendMoneyCurrencyViewModel.events
            .onEach(::renderCurrencyEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val viewModel = transferOneInputViewModel
        // Events start being collected only after bindListeners has run.
        viewModel.events.onEach(::getEvents).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.state.onEach(::renderState).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun getEvents(event: Event) {
        // GoToConfirmation routes to goToOperativeSuccess, while goToConfirmation is reached only
        // from the auto FX sheet.
        when (event) {
            is Event.GoToNextStep -> goToNextStep(event.value)
            is Event.Loading -> renderLoading(false)
            is Event.GoToConfirmation -> goToOperativeSuccess()
            is Event.AutoFx -> showAutoFxDialog(event.value)
            is Event.Error -> {
                renderLoading(false)
                // The loading indicator is hidden before the error is shown, and the message text
                // comes from getErrorMessage applied to the event's value.
                errorHandler.showOneGenericError(this, getErrorMessage(event.value))
            }

            is Event.Refresh -> {
                renderLoading(false)
                // A refresh redraws the exchange rate and the single views; the pickers and
                // listeners set up in onViewCreated are not rebuilt.
                setupExchangeRate()
                addSingleViews()
            }
        }
    }

    override fun onAttach(context: Context) {
        // The component is looked up from the application context: it must be a ComponentHolder
        // whose component is a TransferOneComponent, otherwise an IllegalStateException is thrown
        // with setup guidance.
        super.onAttach(context)
        // The injection component is provided by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .firstOrNull { it is TransferOneComponent } as? TransferOneComponent
            ?: throw IllegalStateException(
                "Unable to find bindings for " + TransferOneComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    TransferOneComponent::class.java.simpleName + ">()`."
            )
        // Injection runs in onAttach, before onViewCreated touches any view model delegate that
        // needs viewModelFactory.
        component.inject(this)
    }

    override fun onDestroyView() {
        // Closes the keyboard observer before the view goes away; it stays open for the view's
        // lifetime otherwise.
        observerCloseable?.close()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // IME insets and animation are attached on start; only the insets are detached in onStop.
        attachImeInsets()
        attachImeAnimation()
    }

    override fun onStop() {
        super.onStop()
        detachImeInsets()
    }

    override fun onResume() {
        // Despite the name, this configures the top bar, whose close action opens the exit dialog,
        // and it runs on every resume.
        showExitDialog()
        // The screen is tracked on each resume, before super.onResume.
        tracker.trackScreen(trackingScreen)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefilling comes first, so every setup call below reads a filled model.
        transferOneInputViewModel.prefillForm()
        // Until the view model asks to move on, the only queued next step is addressInfoStep.
        operativeController.setNextSteps(listOf(stepConfig.addressInfoStep))
        // Sets the button state from the prefilled data before any edit.
        updateSubmitButton()
        setupPeriodicityPicker()
        setupDayPicker()
        setupExchangeRate()
        addSingleViews()
        setupAccountCard()
        // Listeners and observers are attached last, after the views already hold the model's
        // values.
        bindListeners()
        attachObservers()
    }

    //region ModalBottomSheet
    private fun showAutoFxDialog(autoFxResponse: SpecialPricesNoSepaAutoFxResponse) {
        // When the response has an offer, the sheet config gets the offer title and icon before
        // the sheet is shown.
        val config = ModalSheetConfig.AutoFx
        if (autoFxResponse.offer != null) {
            config.setTitle(StringIds.autoFxOfferTitle)
            config.setIcon(DrawableIds.autoFxOfferIcon)
        }

        // The primary action accepts the auto FX changes; the pop button follows the offer
        // instead.
        showGenericDialog(
            modalSheetConfig = config,
            primaryAction = { saveChanges(autoFxResponse) },
            popButtonAction = { clickElement(autoFxResponse) }
        )
    }

    private fun saveChanges(autoFxResponse: SpecialPricesNoSepaAutoFxResponse) {
        val label = TransferOneOperative.Event.SAVE_CHANGES.eventLabel
        // Labels join trackingMetric with the event label, so they carry an empty metric if
        // prinoMex has not yet emitted.
        val metricsLabel = TransferOneOperative.eventLabels(trackingMetric, label)
        val saveChangeEventName = TransferOneOperative.Event.SAVE_CHANGES.eventName

        tracker.trackEvent(trackingScreen, saveChangeEventName, metricsLabel)
        // The model takes the auto FX response before navigation, so the confirmation step sees
        // the updated values.
        transferInfo?.applyAutoFx(autoFxResponse)
        goToConfirmation()
    }

    private fun clickElement(autoFxResponse: SpecialPricesNoSepaAutoFxResponse) {
        val label = TransferOneOperative.Event.CLICK_ELEMENT.eventLabel
        val metricsLabel = TransferOneOperative.eventLabels(trackingMetric, label)
        val clickEventName = TransferOneOperative.Event.CLICK_ELEMENT.eventName

        tracker.trackEvent(trackingScreen, clickEventName, metricsLabel)
        // The offer id goes to the navigator, or an empty string when the response has no offer.
        navigator.processOffer(autoFxResponse.offer?.id.orEmpty())
    }

    private fun showExitDialog() {
        // Sets the title, subtitle and content description on the top bar; the exit dialog is
        // shown through showSafely on parentFragmentManager.
        topBarManager.setupOperativeTopBar(
            this,
            stringProvider.getString(StringIds.transferTitle),
            contentDescriptionFor(StringIds.transferSubtitle),
            stringProvider.getString(StringIds.transferSubtitle),
            { createExitDialog(stringProvider).showSafely(parentFragmentManager) }
        )
    }
    // endregion

    private fun updateSendType(sendType: TransferOneSendType) {
        // At most one of these three branches runs per send type.
        if (sendType == TransferOneSendType.SCHEDULED) showScheduledDate()
        if (sendType == TransferOneSendType.REGULAR) showRegularDate()
        if (sendType == TransferOneSendType.NOW) transferOneInputViewModel.onSendNowSelected()

        with(binding) {
            // The working-day container needs both a send type with workingIssueDate and non-empty
            // periodicDays; a null model counts as empty and hides it.
            workingDayContainer.isVisible =
                sendType.workingIssueDate && !transferInfo?.periodicDays.isNullOrEmpty()
            periodicDateContainer.isVisible = sendType.periodicDate
            issueDateContainer.isVisible = sendType.issueDate
        }
    }

    private fun showScheduledDate() {
        transferInfo?.let { transferModel ->
            with(binding) {
                scheduledDateInput.setLabelText(formatDate(transferModel.scheduledDate))
                // The scroll waits 250 through delayOnLifecycle: updateSendType changes the
                // containers' visibility only after this call, so an immediate scroll would run
                // first.
                scrollView.delayOnLifecycle(250L) { scrollDown(scrollView) }
            }
        }
    }

    private fun showRegularDate() {
        transferInfo?.let { transferModel ->
            with(binding) {
                // The checkbox is the inverse of hasEndDate.
                noEndDateCheck.setChecked(!transferModel.hasEndDate)
                startDateInput.setLabelText(formatDate(transferModel.startDate))
                scrollView.delayOnLifecycle(250L) { scrollDown(scrollView) }
                val endDateText = formatDate(transferModel.endDate)
                // The end label shows the formatted end date only when hasEndDate is true;
                // otherwise, or if formatDate returns null, it is blank.
                endDateInput.setLabelText((if (transferModel.hasEndDate) endDateText else null) ?: "")
                // The end-date input is disabled when there is no end date.
                endDateInput.setStatus(
                    if (transferModel.hasEndDate) OneInputDateState.DEFAULT else OneInputDateState.DISABLED
                )
            }
        }
    }

    private fun scrollDown(scrollView: NestedScrollView) {
        scrollView.scrollOn(ScrollDirection.BOTTOM)
    }

    private fun handleDateTypeClick(transferModel: TransferOperativeModel, position: Int) {
        // The tab position indexes TransferSendDateType.entries directly, so position 0 picks the
        // first declared entry and a position past the last entry throws.
        transferModel.sendDateType = TransferSendDateType.entries.toTypedArray()[position]
        // The view uses its own mapping from the same position; a position with no match falls
        // back to NOW.
        updateSendType(TransferOneSendType.fromPosition(position) ?: TransferOneSendType.NOW)
        updateSubmitButton()
    }

    private fun onDayPicked(
        periodicPayDays: List<PeriodicDayType>,
        position: Int
    ) {
        // setupDayPicker only passes non-empty lists, so the NEXT_DAY fallback applies only to an
        // empty list; a position outside the list throws.
        transferInfo?.let { transferModel ->
            val day = periodicPayDays.ifEmpty { null }?.get(position) ?: PeriodicDayType.NEXT_DAY
            transferModel.periodicDay = day
        }
    }

    private fun onSendDateToggled(isChecked: Boolean) {
        with(binding) {
            // The checkbox marks a periodic transfer without end date
            transferInfo?.hasEndDate = !isChecked
            // Checking the box disables the end-date input and blanks its label.
            endDateInput.setStatus(if (isChecked) OneInputDateState.DISABLED else OneInputDateState.DEFAULT)
            endDateInput.setLabelText(
                when (isChecked) {
                    true -> ""
                    // When unchecked, the label shows the stored end date, or formatDefaultDate of
                    // the start date when no end date is set yet.
                    false -> transferInfo?.endDate?.let { formatDate(it) }
                        ?: formatDefaultDate(transferInfo?.startDate)
                }
            )
        }
    }

    private fun updateSubmitButton() {
        // Recomputed after every edit that feeds isFormValid.
        binding.continueButton.setState(
            if (isFormValid()) {
                // A valid form shows the RED state; otherwise the button is disabled.
                OneFloatingButtonState.RED
            } else {
                OneFloatingButtonState.DISABLE
            }
        )
    }

    private fun handleFocus(binding: TransferOneInputFragmentBinding, fieldHasFocus: Boolean) {
        // Only gaining focus scrolls; losing focus does nothing.
        if (fieldHasFocus) smoothScrollToView(binding.scrollView)
    }

    private fun refreshDateLabel() {
        with(binding) {
            // Leaves the label blank while no end date is selected.
            if (!noEndDateCheck.isChecked) {
                endDateInput.setLabelText(formatDate(transferInfo?.endDate))
            }
        }
    }

    private fun showCurrencySelector(transferModel: TransferOperativeModel) {
        // The sheet opens with the destination currency code as the current selection.
        showCurrencyBottomSheet(transferModel.destinationCurrency.code)
    }

}
