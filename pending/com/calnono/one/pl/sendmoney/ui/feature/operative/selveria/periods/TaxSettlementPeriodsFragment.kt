/*
 * Runs the settlement-period screen of the tax-transfer flow, where the user picks a period type,
 * optionally a period number or day, and types a year. Clicks, text edits and toolbar actions go
 * to TaxSettlementPeriodsViewModel. Its state flow is drawn into the view binding, and its
 * navigation events open selectors, pop back to the form or ask to exit. Selector picks come back
 * as fragment results that carry an index. The activity-scoped SelveRiaViewModel hands the
 * confirmed period to the form. Injection in onAttach must finish before any injected field or
 * view-model delegate is first used.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.view.setDefaultThrottledClickListener
import app.common.view.styleTextView
import component.ComponentProvider
import app.layout.LayoutIds
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.sendmoney.inject.SendMoneyInjector
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.dalvonia.controller.DalvoniaController
import com.calnono.one.dalvonia.controller.operativeControllerViewModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions.SelveRiaSteps
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag.AccountPeriod
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaSettlementPeriodsBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.state.TaxSettlementPeriodsEvent
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.state.TaxSettlementPeriodsState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.state.TaxSettlementPeriodsViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.setOnStringChangedListener
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.generic.GenericEditText
import dialog.generic.showGenericDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeState
import selveria.period.TaxPeriodModel
import jalronex.SelveRiaNavigator

class TaxSettlementPeriodsFragment : Fragment(LayoutIds.fragment_tax_transfer_settlement_periods) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigator: SelveRiaNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var formatter: PeriodLabelFormatter

    @Inject
    lateinit var tracker: DynatraceLogger

    /**
     * Scoped to this fragment, while sharedViewModel below comes from the activity store, so the
     * form screen reads the same SelveRiaViewModel instance that this screen writes.
     */
    private val viewModel by viewModels<TaxSettlementPeriodsViewModel> { viewModelFactory }

    private val sharedViewModel by activityViewModels<SelveRiaViewModel> { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentSelveRiaSettlementPeriodsBinding::class.java)

    /**
     * Taken from the activity's view-model store, so the Abandon state set on exit reaches the
     * controller that spans the whole operative flow, not a copy owned by this fragment.
     */
    private val dalvoniaController: DalvoniaController by operativeControllerViewModel(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, because the viewModels, activityViewModels and toolbar
        // code all read the injected viewModelFactory and managers there.
        injectDependencies()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.logMessage("[TAX_TRANSFER] Loaded settlement period screen")
        // The shared period is cleared every time this view is created, so the form sees no period
        // until Done sets one through SaveAndNavigateToSelveRiaForm.
        sharedViewModel.taxPeriod = null
        setupToolbar()
        setupListeners()
        applyStyles()
        observeViewModel()
        // Registered on each view creation; a later registration for the same request key replaces
        // the earlier listener, so a result is delivered once, to this fragment's current view
        // model.
        setSelectorResultListener("period_type_selection_request_key") {
            viewModel.onSelectPeriodTypeByIndex(it)
        }
        setSelectorResultListener("period_number_selection_request_key") {
            viewModel.onSelectPeriodNumberByIndex(it)
        }
    }

    private fun injectDependencies() {
        // The sequence holds only the application context. If it is not a ComponentProvider, or
        // its component is not a SendMoneyInjector, mapNotNull drops it and the
        // IllegalStateException is thrown.
        sequenceOf<Context>(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
    }

    private fun observeViewModel() {
        renderStates(viewModel)
        collectEvents(viewModel)
    }

    private fun collectEvents(viewModel: TaxSettlementPeriodsViewModel) {
        // Collected in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and starts again with the next view.
        viewModel.navigationEvents
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleEvent(event: TaxSettlementPeriodsEvent) {
        when (event) {
            is TaxSettlementPeriodsEvent.NavigateToPeriodType -> navigator.openSettlementPeriodsSelectorByIndex(
                parentFragmentManager,
                event.preselectedPeriodIndex
            )

            is TaxSettlementPeriodsEvent.NavigateToPeriodNumberSelection -> navigator.openSettlementPeriodsSelector(
                fragmentManager = parentFragmentManager,
                selectorType = event.periodType,
                preselectedValueIndex = event.preselectedNumberIndex
            )

            // Back and SaveAndNavigateToSelveRiaForm both pop to the form, but only the save
            // branch writes taxPeriod, so after Back the form still sees the null set in
            // onViewCreated.
            TaxSettlementPeriodsEvent.Back -> closeSelector()

            is TaxSettlementPeriodsEvent.SaveAndNavigateToSelveRiaForm -> {
                // Written before the pop so that the period is already in the shared view model
                // when the form is shown again.
                sharedViewModel.taxPeriod = event.userInput
                closeSelector()
            }

            TaxSettlementPeriodsEvent.Exit -> showExitDialog()
        }
    }

    private fun renderStates(viewModel: TaxSettlementPeriodsViewModel) {
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) { renderState(it) }
    }

    private fun renderState(state: TaxSettlementPeriodsState) = with(binding) {
        // setText runs only when the shown text differs from the state's year, so a render that
        // repeats what the user just typed does not rewrite the field.
        state.userInput.year.valueOrNull().takeIf { this.secondGenericEditText.text != it }
            ?.run { this@with.secondGenericEditText.setText(this) }

        // Only for PeriodType.DAY does the chain go on: the number is formatted and written if it
        // differs. For any other type takeIf gives null and the day field is left as it is.
        state.userInput.periodNumber
            .takeIf { state.userInput.periodType == PeriodType.DAY }
            ?.let { formatter.formatPeriodNumber(it) }
            ?.takeIf { this.genericEditText.text != it }
            ?.run { this@with.genericEditText.setText(this) }

        updatePeriodsTexts(this, state.userInput)

        debouncingButton.isEnabled = state.isInputComplete
        textView.isVisible = state.isNonYearPeriodSelected
        arrowButton.isVisible = state.hasNumberedPeriods
        genericEditText.isVisible = state.isDaySelected

        // With type DAY the label reads periodDayLabel; for every other type, including no type
        // yet, it reads periodNonDayLabel.
        textView.text =
            resourceProvider.getString(if (state.userInput.periodType == PeriodType.DAY) ResourceIds.periodDayLabel else ResourceIds.periodNonDayLabel)

        // The year error needs isYearValid to be exactly false and canDisplayYearError to be true,
        // so a null validity hides it.
        secondGenericEditText.showError(
            state.isYearValid == false && state.canDisplayYearError,
            resourceProvider.getString(ResourceIds.yearErrorMessage)
        )

        // Shown only when isDayValid is exactly false; a null result hides the message.
        genericEditText.showError(
            state.isDayValid == false,
            resourceProvider.getString(ResourceIds.periodNumberErrorMessage)
        )
    }

    private fun setupToolbar() = with(toolbarManager) {
        getToolbar()?.setTitle(resourceProvider.getString(ResourceIds.settlementPeriodsTitle))
        // Back and close only notify the view model; the screen reacts later to the Back or Exit
        // event it emits.
        onBackAction(this@TaxSettlementPeriodsFragment) { onBackPressed() }
        onCloseAction(this@TaxSettlementPeriodsFragment) { onClosePressed() }
    }

    private fun onBackPressed() {
        tracker.logInfo("[TAX_TRANSFER] Back button")
        viewModel.onBackClicked()
    }

    private fun onClosePressed() {
        tracker.logInfo("[TAX_TRANSFER] Close button")
        viewModel.onExitClicked()
    }

    private fun setupListeners() = with(binding) {
        secondGenericEditText.apply {
            // With saving off the field does not restore its own text on recreation, so its
            // content comes only from the rendered state.
            this.isSaveEnabled = false
            // Focus changes are logged, and trackYearFocus sends the FILL_YEAR event when the year
            // field loses focus.
            logFocusChange("[TAX_TRANSFER] Year field") { trackYearFocus(it) }
            configureInput()
            setOnStringChangedListener { onYearChanged(it) }
        }
        genericEditText.apply {
            this.isSaveEnabled = false
            // The number field logs focus changes but sends no analytics event, since
            // ignoreYearFocus does nothing.
            logFocusChange("[TAX_TRANSFER] Settlement period number field", ::ignoreYearFocus)
            configureInput()
            setOnStringChangedListener { onNumberChanged(it) }
        }
        secondArrowButton.setDefaultThrottledClickListener { onSettlementTypeClicked(it) }
        arrowButton.setDefaultThrottledClickListener(action = ::onSettlementNumberClicked)
        // Unlike the two arrow buttons, Done uses a plain click listener with no throttling.
        debouncingButton.setOnClickListener(::onDoneClicked)
        debouncingButton.setActivated(true)
    }

    private fun ignoreYearFocus(isFocusOnYear: Boolean) = Unit

    private fun onSettlementTypeClicked(view: View) {
        tracker.logInfo("[TAX_TRANSFER] Settlement period type button")
        viewModel.onPeriodTypeClicked()
    }

    private fun onSettlementNumberClicked(view: View) {
        tracker.logInfo("[TAX_TRANSFER] Settlement period number button")
        viewModel.onPeriodNumberClicked()
    }

    private fun onDoneClicked(view: View) {
        tracker.logInfo("[TAX_TRANSFER] Done button")
        viewModel.onConfirm()
    }

    /**
     * Both fields accept digits only and at most four characters, so a year such as 2024 fits but
     * a fifth digit is refused.
     */
    private fun GenericEditText.configureInput(): GenericEditText {
        inputType = InputType.TYPE_CLASS_NUMBER
        setMaxLength(4)
        return this
    }

    private fun trackScreen() {
        // Called from onResume, so the screen is tracked again each time it comes back to the
        // foreground, with its step number as an extra parameter.
        analytics.trackScreen(
            screenName = AccountPeriod.ACCOUNT_PERIOD.screenName,
            extraParams = mapOf(
                "stepNumber" to SelveRiaSteps.ACCOUNT_PERIOD.step
            )
        )
    }

    private fun trackYearFocus(focused: Boolean) {
        if (!focused) {
            analytics.trackEvent(
                screenName = AccountPeriod.ACCOUNT_PERIOD.screenName,
                eventName = AccountPeriod.Event.FILL_YEAR.eventName
            )
        }
    }

    private fun updatePeriodsTexts(
        binding: FragmentSelveRiaSettlementPeriodsBinding,
        userInput: TaxPeriodModel
    ) {
        // Each button shows the formatted value, or the placeholder string while the period type
        // or number is still null.
        binding.secondArrowButton.setPrimaryText(
            userInput.periodType
                ?.let { formatter.getPeriodTypeLabel(it) }
                ?: resourceProvider.getString(ResourceIds.placeholderValue)
        )

        binding.arrowButton.setPrimaryText(
            userInput.periodNumber
                ?.let { formatter.formatPeriodNumber(it) }
                ?: resourceProvider.getString(ResourceIds.placeholderValue)
        )
    }

    private fun onYearChanged(year: String) {
        with(binding) {
            // Text is forwarded only while the field has focus, so setText calls made by
            // renderState on an unfocused field do not go back to the view model.
            if (secondGenericEditText.hasFocus()) {
                viewModel.onYearTextChanged(year)
            }
        }
    }

    private fun onNumberChanged(number: String) {
        with(binding) {
            // Same focus guard as for the year, so the formatted day written by renderState is not
            // sent back as user input.
            if (genericEditText.hasFocus()) {
                viewModel.onDayTextChanged(number)
            }
        }
    }

    private fun setSelectorResultListener(
        requestKey: String,
        onSelectedIndexReceived: (selectedIndex: Int) -> Unit
    ) {
        // The index is read as a Serializable Int under "selected_value_index_key"; if it is
        // missing or not an Int, the as? cast yields null and the callback is skipped.
        setFragmentResultListener(requestKey) { _, bundle ->
            (bundle.getSerializable("selected_value_index_key") as? Int)
                ?.let(onSelectedIndexReceived)
        }
    }

    private fun applyStyles() = with(binding) {
        // All three labels get the same styling, with colour-marked text shown as danger.
        styleTextView(
            thirdTextView, markColorTextsAsDanger = true
        )
        styleTextView(
            secondTextView, markColorTextsAsDanger = true
        )
        styleTextView(
            textView, markColorTextsAsDanger = true
        )
    }

    private fun closeSelector() {
        // Pops back to the SelveRia form through the parent fragment manager.
        navigator.popToSelveRiaForm(parentFragmentManager)
    }

    private fun showExitDialog() {
        // The generic dialog calls onExitConfirmed only on confirmation; dismissing it leaves the
        // flow as it is.
        showGenericDialog(resourceProvider, ::onExitConfirmed)
    }

    private fun onExitConfirmed() {
        // Abandon goes to the activity-scoped controller and ends the operative flow, not just
        // this screen.
        dalvoniaController.updateState(OperativeState.Abandon())
    }
}
