/*
 * Builds a Compose filter screen for the loan amortization plan: two amount inputs, two date
 * inputs and an apply button. Each input reports edits to AmortizationPlanFiltersViewModel, whose
 * contentState and error state flows drive what is drawn. The activity-scoped
 * SelraZoPlanFilterViewModel is shared beyond this fragment; it is told when the content state
 * turns validated, and its filter events lead to navigation back to the loans home. Dependencies
 * must be injected in onAttach before either view model is first read. The top bar and the event
 * collector are set up once the view exists.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.ButtonStyle
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputActions
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputFormat
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputSettings
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputState
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputActions
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputConfig
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputSettings
import com.calnono.flame.components.view.v2.input.textinput.dateinput.DateInputState
import com.calnono.flame.components.view.v2.input.textinput.dateinput.FlameDateInput
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.loans.ui.feature.amortizationplan.SelraZoPlanFilterViewModel
import com.calnono.one.loans.ui.feature.amortizationplan.filters.AmortizationPlanFiltersViewModel.ContentState
import com.calnono.one.loans.ui.feature.amortizationplan.filters.AmortizationPlanFiltersViewModel.ErrorState
import com.calnono.one.loans.ui.feature.amortizationplan.filters.AmortizationPlanFiltersViewModel.FiltersData
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import composition.LocalIsFiltersScreen
import formatting.AmountFormatter
import component.ComponentProvider as ComponentHolder
import inputmask.AmountInputMask
import localization.R
import localization.StringProvider
import loansinjection.LoansComponent
import modifiers.toAnnotatedText
import modifiers.withTestTag
import loans.navigation.LoansNavigator
import numberformat.decimalSeparator
import numberformat.groupingSeparator
import screen.isCompactScreen
import theme.FlameTheme
import validation.ValidationRule
import validation.ValidationRules
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import flameicons.R as IconsR

/**
 * Renders the filter form from view model state and forwards every user edit, apply tap and loan
 * filter event to the matching view model or navigator call.
 */
class AmortizationPlanFiltersFragment : ComposeFragment() {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var navigator: LoansNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily by the delegate with viewModelFactory, so it must not be read before onAttach
     * has run inject; the first read happens in UI.
     */
    private val filtersViewModel: AmortizationPlanFiltersViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments of that
     * activity; it carries both the validated result and the filter events collected below.
     */
    private val loanViewModel: SelraZoPlanFilterViewModel by activityViewModels { viewModelFactory }

    private val theme: FlameTheme = FlameConfigState.getConfig()

    /**
     * Injection happens right after super.onAttach so that every lateinit field is set before
     * onViewCreated or any composition reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(
            context
        )
        // The sequence holds only the application context; mapNotNull and firstOrNull turn a
        // failed cast at either step into null instead of throwing ClassCastException.
        val applicationComponent = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.applicationComponent as? LoansComponent }
            .firstOrNull()
        // Missing bindings are treated as fatal, so a host app without LoansComponent fails here
        // at attach time rather than later on an uninitialized lateinit field.
        if (applicationComponent == null) {
            val type = LoansComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $type in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$type>()`."
            )
        }
        applicationComponent.inject(this)
    }

    /**
     * The theme used below is the one passed in as a parameter, not the theme field of the class.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        // Every composable nested under this block reads LocalIsFiltersScreen as true, so shared
        // components can tell they are drawn on the filters screen.
        CompositionLocalProvider(LocalIsFiltersScreen provides true) {
            // collectAsStateWithLifecycle only collects while the lifecycle is at least started,
            // so state changes emitted while the screen is in the background arrive on return.
            val viewState by filtersViewModel.contentState.collectAsStateWithLifecycle()

            Screen(state = viewState, theme)
        }
    }

    /**
     * Chooses what to show from the content state. Worked width: with screenWidthDp 360 and a 16dp
     * margin, (360 - 48) / 2 - 1 gives 155dp for each input in a row.
     */
    @Composable
    private fun Screen(state: ContentState, theme: FlameTheme) {
        // Two inputs share a row, separated and surrounded by three margins
        val screenWidth: Dp =
            (LocalConfiguration.current.screenWidthDp.dp - theme.dimensions.horizontalMargin * 3) / 2 - 1.dp
        // A validated state draws nothing and instead hands its value to the shared loan view
        // model; an idle state draws nothing; any other state draws the form.
        when (state) {
            is ContentState.ValidatedState -> loanViewModel.showValidated(state.value)
            is ContentState.IdleContentState -> Unit
            else -> AmortizationScreen(state, theme, screenWidth)
        }
    }

    @Composable
    private fun AmortizationScreen(
        state: ContentState,
        theme: FlameTheme,
        screenWidth: Dp
    ) {
        // Only LoadedState carries data; for every other state filters is null, and all four
        // inputs start empty and unbounded.
        val filters = (state as? ContentState.LoadedState)?.data
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.padding(horizontal = theme.dimensions.horizontalMargin)) {
                Row(horizontalArrangement = Arrangement.spacedBy(theme.dimensions.horizontalMargin)) {
                    // The amount state is rebuilt on each recomposition, so the field shows
                    // whatever amountFilter.from the latest loaded data holds.
                    AmountInputSince(
                        screenWidth = screenWidth,
                        amountState = AmountInputState(
                            label = stringResource(R.string.filters_label_since),
                            placeholder = "0,00",
                            mask = AmountInputMask.defaultMask(),
                            decimalSeparator = decimalSeparator().symbol,
                            groupingSeparator = groupingSeparator().symbol,
                        ).apply {
                            updateAmount(filters?.transactionFilter?.amountFilter?.from)
                        },
                        validationRules = arrayListOf(),
                    )
                    // Unlike the since field, this one builds its own state and receives no
                    // validation rules.
                    AmountInputUntil(screenWidth = screenWidth, filter = filters)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(theme.dimensions.horizontalMargin)) {
                    // Each date input narrows the other's range, so together they keep the since
                    // date from passing the until date.
                    DateInputSince(screenWidth = screenWidth, filter = filters, theme = theme)
                    DateInputUntil(screenWidth = screenWidth, filter = filters, theme = theme)
                }
                // Drawn after both rows so the error message and the bottom-aligned button fill
                // the remaining height of the column.
                AmountErrorAndApplyButton(filters = filters, theme = theme)
            }
        }
    }

    /**
     * Shows the amount error when the error state reports a form error, and picks the apply button
     * style from the same error state and from filters.
     */
    @Composable
    private fun AmountErrorAndApplyButton(
        filters: FiltersData?,
        theme: FlameTheme,
    ) {
        // The requester is attached to the error text, not to the button, so focus goes to the
        // message when it appears.
        val applyButtonFocusRequester = remember { FocusRequester() }
        val errorState by filtersViewModel.state.collectAsStateWithLifecycle()
        // Any error state other than ErrorStateData, or a null formError, leaves error null, and
        // the message stays hidden.
        val error = (errorState as? ErrorState.ErrorStateData)?.formError

        if (error == true) {
            Column {
                Image(
                    painter = painterResource(IconsR.drawable.icon_alert),
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.filters_amount_error),
                    style = theme.typography.body(true),
                    color = theme.colors.error,
                    modifier = Modifier
                        .focusRequester(applyButtonFocusRequester)
                        .focusable(enabled = true),
                )
                // Keyed on Unit, the effect runs once each time the error column enters
                // composition, so focus is requested when the message appears and again only if it
                // leaves and returns.
                LaunchedEffect(Unit) {
                    applyButtonFocusRequester.requestFocus()
                }
            }
        }

        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Example: formError true gives Secondary; no form error, rangeError false and filters
            // with canApply true gives Primary; rangeError true gives Secondary. With no loaded
            // data, filters is null and the button is Primary unless a range error is set.
            val buttonStyle = if ((errorState as? ErrorState.ErrorStateData)?.formError == true) {
                ButtonStyle.Secondary
            } else if ((errorState as? ErrorState.ErrorStateData)?.rangeError != true &&
                (filters == null || filters.canApply)
            ) {
                ButtonStyle.Primary
            } else {
                ButtonStyle.Secondary
            }
            // The button stays enabled in every case, so a tap always reaches applyFilters even
            // when the style is Secondary.
            PelmeTor(
                modifier = Modifier
                    .padding(top = 40.dp, bottom = 24.dp)
                    .withTestTag("pelmeTor_apply"),
                style = buttonStyle,
                size = ButtonSize.Custom(isFullWidth = true),
                text = stringResource(R.string.filters_apply_button).toAnnotatedText(),
                enabled = true,
                contentDescription = StringLoader.getString(R.string.filters_apply_button).plainText,
                onClick = {
                    filtersViewModel.applyFilters(filters, APPLY_THROTTLE_MILLIS)
                },
            )
        }
    }

    /**
     * Takes its state and rules from the caller, unlike the other inputs, which build their own.
     */
    @Composable
    private fun AmountInputSince(
        screenWidth: Dp,
        amountState: AmountInputState,
        validationRules: ArrayList<ValidationRule>
    ) {
        // On a compact screen the input fills the row width; otherwise it uses the width computed
        // in Screen.
        FlameAmountInput(
            modifier = Modifier
                .withTestTag("amountInput_since")
                .semantics { isTraversalGroup = true }
                .then(if (isCompactScreen()) Modifier.fillMaxWidth() else Modifier.width(screenWidth)),
            settings = AmountInputSettings(
                isEnabled = true,
                contentDescription = stringResource(R.string.amount_input_description),
            ),
            state = amountState,
            format = AmountInputFormat(
                currencyType = CurrencyType.Right,
                formatter = AmountFormatter(decimalSeparator().symbol, groupingSeparator().symbol),
            ),
            actions = AmountInputActions(
                onValueChange = { amount ->
                    filtersViewModel.onAmountSinceChanged(amount ?: BigDecimal.ZERO)
                },
                validation = ValidationRules(validationRules),
            ),
            testTag = "amountInput_since",
        )
    }

    /**
     * Shows and edits the upper amount bound.
     */
    @Composable
    private fun AmountInputUntil(
        screenWidth: Dp,
        filter: FiltersData?
    ) {
        FlameAmountInput(
            modifier = Modifier
                .withTestTag("amountInput_until")
                .semantics { isTraversalGroup = true }
                .then(if (isCompactScreen()) Modifier.fillMaxWidth() else Modifier.width(screenWidth)),
            settings = AmountInputSettings(
                isEnabled = true,
                contentDescription = stringResource(R.string.amount_input_description),
            ),
            state = AmountInputState(
                label = stringResource(R.string.filters_label_until),
                placeholder = "0,00",
                mask = AmountInputMask.defaultMask(),
                decimalSeparator = decimalSeparator().symbol,
                groupingSeparator = groupingSeparator().symbol,
            ).apply {
                // Pre-fills from amountFilter.to; a null value is passed to updateAmount
                // unchanged.
                updateAmount(filter?.transactionFilter?.amountFilter?.to)
            },
            format = AmountInputFormat(
                currencyType = CurrencyType.Right,
                formatter = AmountFormatter(decimalSeparator().symbol, groupingSeparator().symbol),
            ),
            actions = AmountInputActions(
                onValueChange = { amount -> filtersViewModel.onAmountUntilChanged(amount) },
            ),
            testTag = "amountInput_until",
        )
    }

    /**
     * Shows and edits the start date, bounded above by the chosen end date.
     */
    @Composable
    private fun DateInputSince(
        screenWidth: Dp,
        filter: FiltersData?,
        theme: FlameTheme
    ) {
        // Example: with minDate in January, maxDate in December and an until date in June, the
        // picker here allows only January to June.
        FlameDateInput(
            modifier = Modifier
                .withTestTag("dateInput_since")
                .semantics { isTraversalGroup = true }
                .then(if (isCompactScreen()) Modifier.fillMaxWidth() else Modifier.width(screenWidth)),
            theme = theme,
            state = DateInputState(
                label = stringResource(R.string.filters_label_since),
                placeholder = stringResource(R.string.date_input_placeholder),
                minDate = filter?.minDate,
                maxDate = filter?.transactionFilter?.dateFilter?.toDate ?: filter?.maxDate,
                selectedDate = filter?.transactionFilter?.dateFilter?.fromDate,
            ),
            config = DateInputConfig(),
            actions = DateInputActions(
                onTextChange = { value ->
                    filtersViewModel.onDateSinceTextChanged(value.text)
                    value
                },
                onDateSelected = { calendar -> filtersViewModel.onDateSinceSelected(calendar) },
            ),
            settings = DateInputSettings(
                isEnabled = true,
                contentDescription = stringResource(R.string.date_input_description),
                accessibilityHint = stringResource(R.string.date_input_hint),
            ),
            testTag = "dateInput_since",
        )
    }

    /**
     * configure may return null, in which case no title or accessibility focus is set.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager.configure()?.apply {
            setTitle(stringProvider.getString(R.string.filters_title))
            setAccessibilityTitle(
                stringProvider.getString(R.string.filters_title)
            )
            // Moves accessibility focus to the title so a screen reader announces the filters
            // title on entry.
            focusPrimaryTitleForAccessibility()
        }

    /**
     * Shows and edits the end date, bounded below by the chosen start date; it passes no config,
     * unlike the since input.
     */
    @Composable
    private fun DateInputUntil(
        screenWidth: Dp,
        filter: FiltersData?,
        theme: FlameTheme
    ) {
        // Example: with a since date of March and a maxDate of December, only March to December
        // can be chosen here.
        FlameDateInput(
            modifier = Modifier
                .withTestTag("dateInput_until")
                .semantics { isTraversalGroup = true }
                .then(if (isCompactScreen()) Modifier.fillMaxWidth() else Modifier.width(screenWidth)),
            theme = theme,
            state = DateInputState(
                label = stringResource(R.string.filters_label_until),
                placeholder = stringResource(R.string.date_input_placeholder),
                minDate = filter?.transactionFilter?.dateFilter?.fromDate ?: filter?.minDate,
                maxDate = filter?.maxDate,
                selectedDate = filter?.transactionFilter?.dateFilter?.toDate,
            ),
            actions = DateInputActions(
                onTextChange = { value ->
                    filtersViewModel.onDateUntilTextChanged(value.text)
                    value
                },
                onDateSelected = { calendar -> filtersViewModel.onDateUntilSelected(calendar) },
            ),
            settings = DateInputSettings(
                isEnabled = true,
                contentDescription = stringResource(R.string.date_input_description),
                accessibilityHint = stringResource(R.string.date_input_hint),
            ),
            testTag = "dateInput_until",
        )
    }

    /**
     * Runs from onViewCreated, where viewLifecycleOwner is available; the collector stops when the
     * view is destroyed and restarts when the view is recreated.
     */
    private fun initViewModelObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            loanViewModel.filterEventsFlow.collect { event ->
                handleLoanEvent(event)
            }
        }
    }

    /**
     * Both events end on the loans home screen; the shared view model is updated first so its
     * state is current before navigation.
     */
    private fun handleLoanEvent(event: SelraZoPlanFilterViewModel.FilterEvent) {
        when (event) {
            // Clears the filter in the shared view model before leaving.
            SelraZoPlanFilterViewModel.FilterEvent.RemoveFilter -> {
                loanViewModel.removeFilter()
                navigator.openLoansHome()
            }
            // Refreshes the instalments with the saved filter before leaving.
            SelraZoPlanFilterViewModel.FilterEvent.FilterSavedSuccess -> {
                loanViewModel.updateInstalments()
                navigator.openLoansHome()
            }
        }
    }

    /**
     * The top bar and the observers depend on the view, so both are started here rather than in
     * onAttach.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        initViewModelObservers()
    }

    private companion object {
        /**
         * Passed with every apply request made from the button.
         */
        const val APPLY_THROTTLE_MILLIS = 450L
    }
}
