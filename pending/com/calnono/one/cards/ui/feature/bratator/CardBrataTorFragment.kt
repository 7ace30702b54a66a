/*
 * Renders a card's next-settlement screen: total amount, settlement period, charge account,
 * payment method, a transaction list with sticky headers, and PDF and purchase-map buttons, plus a
 * month picker. onAttach injects the dependencies through the application's CardsComponent, and
 * onViewCreated wires the top bar, the state and effect collectors, the date picker and the click
 * listeners. Each state emission either triggers the initial loads (when it equals
 * CardBrataTorViewState.empty) or goes through renderState, which fills every section. Picking a
 * month asks the view model for that month's data. One-off effects from the view model drive the
 * error handling, the PDF failure dialog or opening the PDF.
 */
package com.calnono.one.cards.ui.feature.bratator

import listitems.ItemDelegateAdapterOne
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardsNavigator
import cardsresources.CardsDrawables
import cardsresources.CardsLayouts
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.databinding.FragmentCardBrataTorBinding
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorViewModel.ErrorEffect
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorViewModel.PdfFailureEffect
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorViewModel.PdfSuccessEffect
import com.calnono.one.cards.ui.feature.bratator.model.PDFFailureReason
import com.calnono.one.cards.ui.feature.bratator.model.PaymentMethod
import com.calnono.one.components.extension.setClickListenerForReferencedIds
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.AccessTypeData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.datepicker.DatePickerView
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel.State.FillMonthState
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel.State.FillYearState
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel.State.InitCalendarState
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import commonresources.CommonColors
import commonresources.CommonDrawables
import commonresources.CommonStrings
import currency.format.CurrencyFormatOptions
import app.datetime.formatDateText
import app.sticky.StickyHeaderDecoration
import app.bratator.adapter.EmptyExtractDelegate
import app.bratator.adapter.ExtractDelegate
import app.bratator.adapter.HeaderExtractDelegate
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.shortcut.StyleApplier
import app.cards.tracker.CardsTracker
import app.bratator.CardUIModel as CardUiModel
import app.bratator.NextSettlementDetailUIModel as NextSettlementDetailUiModel
import uimodel.NextSettlementTransactionsUiModel
import app.bratator.PaymentMethodUIModel as PaymentMethodUiModel
import app.bratator.PdfFailureUIModel as PdfFailureUiModel
import viewextensions.applyThemeForeground
import app.common.view.month
import viewextensions.monthIndex
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showDialogSafely
import app.common.view.toFiguresModel
import app.common.view.year
import app.viewmodel2.ViewModelFactory
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CardBrataTorFragment : Fragment(CardsLayouts.fragmentCardBrataTor), StyleApplier<NavigationOption> {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localeStrings: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var tracker: CardsTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var currencyProvider: CurrencyFormatOptions

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var eventHandler: CardsNavigator

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * The binding is resolved through the delegate from the generated binding class and is only
     * usable while the fragment's view exists.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentCardBrataTorBinding::class.java)

    /**
     * Both view models are fragment-scoped and built by the injected factory, so the lazy
     * delegates must not be read before onAttach has injected viewModelFactory.
     */
    private val viewModel: CardBrataTorViewModel by viewModels { viewModelFactory }
    private val datePickerViewModel: DatePickerViewModel by viewModels { viewModelFactory }

    /**
     * Chooses the payment-method text from the type. Only deferred payment and fixed fee embed the
     * number taken from the method string, and only those two show the eighthTextView label; the
     * spacer takes its place otherwise.
     */
    private fun showPaymentMethod(paymentMethod: PaymentMethodUiModel?) {

        fun paymentMethodNumber(paymentMethod: PaymentMethodUiModel?): String {
            // Matches the first integer or decimal in the string, e.g. "Deferred 30.5" yields
            // "30.5" and ".5" yields ".5". A null model or a string without digits yields "",
            // which is then inserted into the template.
            val paymentRegex = Regex("\\d+(?:\\.\\d*)?|\\.\\d+")
            return paymentRegex.find(paymentMethod?.paymentMethod.orEmpty())?.value.orEmpty()
        }

        var text: CharSequence = ""
        val paymentMethodNumber = paymentMethodNumber(paymentMethod)

        val visible = View.VISIBLE
        val gone = View.GONE

        // The label text is always set; only its visibility varies by branch below.
        val element = binding.eighthTextView
        element.text = localeStrings.getString(ResourceIds.paymentMethodLabel)
        val en = binding.sixthTextView

        when (paymentMethod?.type) {
            PaymentMethod.DEFERRED_PAYMENT -> {
                text = localeStrings.formatString(
                    ResourceIds.deferredPayment,
                    StringReplacement.of(StringReplacement.Placeholder.VALUE).withText(paymentMethodNumber),
                )
                element.visibility = visible
            }

            PaymentMethod.MINIMUM_PAYMENT -> {
                text = localeStrings.getString(ResourceIds.minimumPayment)
                element.visibility = gone
            }

            PaymentMethod.MONTHLY_PAYMENT -> {
                text = localeStrings.getString(ResourceIds.monthlyPayment)
                element.visibility = gone
            }

            PaymentMethod.FIXED_FEE -> {
                text = localeStrings.formatString(
                    ResourceIds.fixedFee,
                    StringReplacement.of(StringReplacement.Placeholder.VALUE).withText(paymentMethodNumber),
                )
                element.visibility = visible
            }

            PaymentMethod.IMMEDIATE_PAYMENT -> {
                text = localeStrings.getString(ResourceIds.immediatePayment)
                element.visibility = gone
            }

            else -> {
                element.visibility = gone
            }
        }

        en.text = text
        // Spacer and label are mutually exclusive, so exactly one of them occupies the row.
        binding.spacer.visibility = if (element.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The PDF card is disabled for additional cards. The click lambda captures the settlement
     * dates current at render time.
     */
    private fun showPdfButton(
        isAdditional: Boolean,
        startDate: Date?,
        endDate: Date?,
    ) {
        binding.firstTextView.text = localeStrings.getString(ResourceIds.pdfButton)
        setCardEnabled(binding.firstCardView, !isAdditional) {
            requestPdf(startDate, endDate)
        }
    }

    private fun requestPdf(startDate: Date?, endDate: Date?) {
        // Both dates are required. If either is missing, a PDF_NOT_AVAILABLE dialog is shown and
        // neither tracking nor loading happens.
        if (startDate != null && endDate != null) {
            trackPdf()
            // The result returns asynchronously as PdfSuccessEffect or PdfFailureEffect, handled
            // in observeEvents.
            viewModel.loadPdf(startDate to endDate)
        } else {
            showPdfError(
                PdfFailureUiModel(
                    reason = PDFFailureReason.PDF_NOT_AVAILABLE
                )
            )
        }
    }

    private fun trackPdf() {
        // The tracking label embeds the moment of the tap, formatted as DDMMYYYY_HH_mm.
        val action = localeStrings.formatString(
            ResourceIds.pdfTrackingLabel,
            StringReplacement.forDate()
                .withText(
                    formatDateText(
                        timeManager,
                        Date(),
                        TimeManager.TimeFormat.DDMMYYYY_HH_mm,
                        localeStrings
                    )
                )
        ).toString()

        tracker.trackEvent(
            action,
            CardsTrackerTag.CardsCommonDimensions.CARDS_PARAM_VALUE_PDF
        )
    }

    /**
     * PDF_NOT_AVAILABLE uses a fixed localized message; every other reason shows the model's own
     * description, localized.
     */
    private fun showPdfError(pdfFailureUIModel: PdfFailureUiModel) {
        showErrorDialog(
            when (pdfFailureUIModel.reason) {
                PDFFailureReason.PDF_NOT_AVAILABLE -> localeStrings.getString(ResourceIds.pdfNotAvailable)
                else -> localeStrings.localize(pdfFailureUIModel.description)
            }.toString()
        )
    }

    /**
     * A fresh adapter is built on every call. Items are dispatched to the empty, header and
     * extract delegates, with delegates registered before setItems.
     */
    private fun showNextSettlementTransactions(nextSettlementTransactionsUIModel: NextSettlementTransactionsUiModel) {
        with(binding.recyclerView) {
            val adapter = ItemDelegateAdapterOne<Any>().apply {
                addDelegate(EmptyExtractDelegate())
                addDelegate(HeaderExtractDelegate())
                addDelegate(ExtractDelegate())
                setItems(nextSettlementTransactionsUIModel.items)
            }
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The sticky-header decoration is given both the RecyclerView and the adapter that
            // holds the items.
            addItemDecoration(StickyHeaderDecoration(this, adapter))
        }
    }

    /**
     * Chooses the enabled or disabled look and click behaviour for a card button. The action runs
     * only when it is enabled.
     */
    private fun setCardEnabled(
        card: CardView,
        isEnabled: Boolean,
        action: () -> Unit,
    ) {
        when {
            isEnabled -> card.enableCard(action)
            else -> card.disableCard()
        }
    }

    /**
     * Full opacity and the enabled foreground, with a throttled click listener that limits rapid
     * repeat taps.
     */
    private fun CardView.enableCard(action: () -> Unit) {
        alpha = 1f
        foreground = applyThemeForeground(CommonDrawables.enabledCardForeground)
        setDefaultThrottledClickListener {
            action()
        }
    }

    /**
     * Half opacity and the disabled foreground. The click listener is cleared, so taps do nothing.
     */
    private fun CardView.disableCard() {
        alpha = .5f
        foreground = applyThemeForeground(CommonColors.disabledCardForeground)
        setOnClickListener(null)
    }

    /**
     * The alias is written only when settlement detail exists; otherwise the previous text stays.
     * The image loads only for a non-null absolute URL, falling back to the card placeholder if
     * loading fails.
     */
    private fun bindCard(
        card: CardUiModel?,
        nextSettlementDetailUIModel: NextSettlementDetailUiModel?,
    ) {
        fun showCardName(nextSettlementDetailUIModel: NextSettlementDetailUiModel?) {
            if (nextSettlementDetailUIModel != null) {
                binding.cardAliasTextView.text = card?.alias
            }
        }

        fun showCardImage(card: CardUiModel?) {
            card?.absoluteUrl?.let { url ->
                imageManager.loadImage(
                    imageUrl = url,
                    resType = ImageManager.ResType.URL_ABSOLUTE,
                    element = binding.thirdImageView,
                    fallbackRes = CardsDrawables.cardPlaceholder
                )
            }
        }

        showCardName(nextSettlementDetailUIModel)
        showCardImage(card)
    }

    private fun showNextSettlementDetail(
        nextSettlementDetailUIModel: NextSettlementDetailUiModel?,
        ibanShort: String?,
    ) {
        // A null detail or amount sets the text to null, clearing the field. The amount is shown
        // half-scaled with its currency symbol.
        binding.thirdTextView.text = nextSettlementDetailUIModel?.totalAmount?.toFiguresModel(
            typeScale = TypeScale.HALF_SCALED,
            showCurrencySymbol = true
        )
        binding.seventhTextView.text = localeStrings.formatString(
            ResourceIds.settlementPeriod,
            StringReplacement.forDate()
                .withText(
                    formatDateText(
                        timeManager,
                        nextSettlementDetailUIModel?.startDate,
                        TimeManager.TimeFormat.DD_MMM,
                        localeStrings
                    ).uppercase(
                        Locale.ROOT
                    )
                ),
            StringReplacement.forDate()
                .withText(
                    formatDateText(
                        timeManager,
                        nextSettlementDetailUIModel?.endDate,
                        TimeManager.TimeFormat.DD_MMM,
                        localeStrings
                    ).uppercase(
                        Locale.ROOT
                    )
                )
        )
        // With an IBAN, the template takes the IBAN as a value plus the ascription date; without
        // one, only the date is filled.
        binding.fifthTextView.text = if (ibanShort != null) {
            localeStrings.formatString(
                ResourceIds.chargeAccountWithIban,
                StringReplacement.forValue()
                    .withText(ibanShort),
                StringReplacement.forDate()
                    .withText(
                        formatDateText(
                            timeManager,
                            nextSettlementDetailUIModel?.ascriptionDate,
                            TimeManager.TimeFormat.DD7MM7YY,
                            localeStrings
                        )
                    )
            )
        } else {
            localeStrings.formatString(
                ResourceIds.chargeAccount,
                StringReplacement.forDate()
                    .withText(
                        formatDateText(
                            timeManager,
                            nextSettlementDetailUIModel?.ascriptionDate,
                            TimeManager.TimeFormat.DD7MM7YY,
                            localeStrings
                        )
                    )
            )
        }
    }

    /**
     * Placeholder content used when there is no settlement detail: default text for the period, an
     * amount built only from the default currency, and the no-settlement message.
     */
    private fun showEmptyState() {
        binding.seventhTextView.text = localeStrings.getString(CommonStrings.defaultText)
        binding.thirdTextView.text = AmountModel(
            currency = currencyProvider.defaultCurrency()
        ).toFiguresModel(
            typeScale = TypeScale.HALF_SCALED,
            showCurrencySymbol = true
        )
        binding.fifthTextView.text = localeStrings.getString(ResourceIds.noSettlement)
    }

    /**
     * Writes the current month's name into the picker input, using the same name mapping as month
     * selection.
     */
    private fun showCurrentMonth() {
        Calendar.getInstance().let {
            binding.inputEditText.setText(getMonthName(it.monthIndex()))
        }
    }

    /**
     * Expects a zero-based month as in Calendar.MONTH: 0 gives January, 3 gives April, 11 gives
     * December, and anything else gives the default text. Returns null when the fragment has no
     * context.
     */
    private fun getMonthName(month: Int): String? {
        return context?.getString(
            when (month) {
                0 -> ResourceIds.january
                1 -> ResourceIds.february
                2 -> ResourceIds.march
                3 -> ResourceIds.april
                4 -> ResourceIds.may
                5 -> ResourceIds.june
                6 -> ResourceIds.july
                7 -> ResourceIds.august
                8 -> ResourceIds.september
                9 -> ResourceIds.october
                10 -> ResourceIds.november
                11 -> ResourceIds.december
                else -> CommonStrings.defaultText
            }
        )?.uppercase(Locale.ROOT)
    }

    /**
     * The map card is clickable only when the state says the map is available.
     */
    private fun showMapButton(isMapAvailable: Boolean) {
        binding.secondTextView.text = localeStrings.getString(ResourceIds.purchasesMapButton)
        setCardEnabled(binding.secondCardView, isMapAvailable) { openPurchasesMap() }
    }

    /**
     * Records the tracking dimension first, then replaces the current screen with the purchase
     * map, opened with the date-range access type.
     */
    private fun openPurchasesMap() {
        tracker.trackDimension(
            dimension = CardsTrackerTag.CardsTransactionHistory.Dimension.CARDS_TRANSACTION_HISTORY_PARAM_VALUE_PURCHASE_MAP
        )
        navigator.replace(
            CardsPurchasesMapNavigation.CARD_PURCHASE_MAP,
            AccessTypeData(CardsPurchasesMapAccessType.TO_DATE_RANGE_FILTER_TRANSACTIONS)
        )
    }

    /**
     * The dialog has no close button, so it is dismissed through its footer button. It is shown on
     * the parent fragment manager via showDialogSafely.
     */
    private fun showErrorDialog(errorMessage: String) {
        GenericDialogFragment().apply {
            setTitleText(localeStrings.getString(ResourceIds.errorDialogTitle))
            setDescriptionText(errorMessage)
            setFooterText(localeStrings.getString(ResourceIds.errorDialogButton))
            setShowCloseButton(false)
        }.showDialogSafely(parentFragmentManager)
    }

    /**
     * Shows or hides the shared loader for this fragment, with a localized message when shown.
     */
    private fun toggleLoading(displayLoading: Boolean) {
        if (displayLoading) {
            loadingManager.showLoading(
                this,
                message = localeStrings.getString(ResourceIds.loadingMessage)
            )
        } else {
            loadingManager.hideLoading(this)
        }
    }

    /**
     * Flips the picker between VISIBLE and GONE. Both the detail clicks and label selection call
     * this, so each tap opens or closes it.
     */
    private fun toggleDatePicker() {
        binding.datePickerView.visibility = if (binding.datePickerView.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * flowWithLifecycle collects only while the view lifecycle is at least STARTED and restarts on
     * return, so effects are not handled while the view is stopped.
     */
    private fun observeEvents() = viewModel.run {
        viewLifecycleOwner.lifecycleScope.launch {
            effects.flowWithLifecycle(
                viewLifecycleOwner.lifecycle
            ).collect { event ->
                when (event) {
                    is ErrorEffect -> {
                        // The loader is hidden before delegating, so an error cannot leave it
                        // spinning.
                        toggleLoading(false)
                        errorHandler.handleError(this@CardBrataTorFragment, event.error)
                    }
                    is PdfFailureEffect -> showPdfError(event.pdfFailureUIModel)
                    // PdfSuccessEffect is matched by equality, not by type, and triggers the
                    // navigator to open the PDF.
                    PdfSuccessEffect -> eventHandler.openTransactionPdf()
                }
            }
        }
    }

    private fun observeState() {
        viewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { data ->
                    when {
                        // The empty state acts as the trigger for the first loads of the
                        // settlement data and payment method. Any later emission equal to empty
                        // triggers them again instead of rendering.
                        data == CardBrataTorViewState.empty -> {
                            loadBrataTorData()
                            loadCurrentPaymentMethod()
                        }
                        else -> {
                            // Every non-empty state redraws all sections through renderState.
                            renderState(data)
                        }
                    }
                }
            }
        }

        datePickerViewModel.run {
            with(viewLifecycleOwner) {
                lifecycleScope.launch {
                    // Each date-picker state maps to its own render call on the view. Any other
                    // state is ignored.
                    state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                        when (state) {
                            is InitCalendarState -> {
                                binding.datePickerView.renderMonthState(state)
                            }

                            is FillYearState -> {
                                binding.datePickerView.renderFullState(state)
                            }

                            is FillMonthState -> {
                                binding.datePickerView.renderLoadedState(state)
                            }

                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * If the manager returns no top bar, nothing is styled or titled and null is returned.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.setClosableMode()?.apply {
            applyThemeColors()
            setTitle(localeStrings.getString(ResourceIds.transactionHistoryTitle))
        }

    /**
     * Hands the picker its view model with the shown calendar set from the current date, then
     * registers the month/year callback.
     */
    private fun setupDatePicker() {
        with(binding.datePickerView) {
            setViewModel(datePickerViewModel.apply {
                Calendar.getInstance().run {
                    set(Calendar.YEAR, this.year)
                    set(Calendar.MONTH, this.month)
                    setShownCalendar(this)
                }
            })
            setCallback(object : DatePickerView.MonthYearCallback {
                override fun onMonthYearChanged(month: Int, year: Int) {
                    // A new Calendar starts at now, so only month and year are replaced; the day
                    // of month and time stay those of the current moment before it.time is passed
                    // to the view model.
                    Calendar.getInstance().let {
                        it.set(Calendar.MONTH, month)
                        it.set(Calendar.YEAR, year)

                        viewModel.loadBrataTorDataFrom(it.time)
                        // The picker reports zero-based months, matching getMonthName's mapping.
                        binding.inputEditText.setText(getMonthName(month))
                    }
                }
            })
        }
    }

    /**
     * Every view referenced by the group gets the same click handler, and selection changes in the
     * label layout route through onSelectionChanged.
     */
    private fun setupListeners() {
        binding.run {
            group.setClickListenerForReferencedIds {
                onDetailsClicked(it)
            }
            imageLabelLayout.setCallback { selectionIndex ->
                onSelectionChanged(selectionIndex)
            }
        }
    }

    /**
     * The clicked view is ignored; any referenced view just toggles the picker.
     */
    private fun onDetailsClicked(view: View) {
        toggleDatePicker()
    }

    /**
     * The selection index is ignored; any change just toggles the picker.
     */
    private fun onSelectionChanged(selectionIndex: Int) {
        toggleDatePicker()
    }

    /**
     * Renders the parts that depend on the whole state. The transaction list is rebuilt only when
     * transactions are non-null, so a null list leaves the previous items in place.
     */
    private fun showNextSettlementTransactions(state: CardBrataTorViewState) {
        val endDate = state.nextSettlementDetail?.endDate
        val startDate = state.nextSettlementDetail?.startDate

        showPaymentMethod(state.paymentMethod)
        state.transactions?.let { showNextSettlementTransactions(it) }
        showPdfButton(state.isAdditional, startDate, endDate)
        showMapButton(state.isMapAvailable)
    }

    /**
     * Settlement detail decides between the detailed header and the empty placeholders. Card
     * binding and the lower sections run in both cases.
     */
    private fun renderState(data: CardBrataTorViewState) {
        if (data.nextSettlementDetail != null) {
            showNextSettlementDetail(
                nextSettlementDetailUIModel = data.nextSettlementDetail,
                ibanShort = data.ibanShort
            )
        } else
            showEmptyState()

        bindCard(data.card, data.nextSettlementDetail)
        showNextSettlementTransactions(data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the cards DI component exposed by the application
        val simpleName = CardsComponent::class.java.simpleName
        // The single-element sequence checks the application context: it must be a
        // ComponentProvider whose component is a CardsComponent. Otherwise IllegalStateException
        // is thrown and the fragment cannot attach.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        // Injection happens before onViewCreated, so the view model factory and managers are ready
        // when the view is set up.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors launched here only start collecting once the view lifecycle reaches
        // STARTED, after this method returns, so the picker, listeners and month text are in place
        // before the first state is rendered.
        setupTopBar()
        observeState()
        observeEvents()
        setupDatePicker()
        setupListeners()
        showCurrentMonth()
        tracker.trackScreenWithDefaults(CardsTrackerTag.CardsTransactionHistory.CARDS_TRANSACTION_HISTORY_SCREEN)
    }
}
