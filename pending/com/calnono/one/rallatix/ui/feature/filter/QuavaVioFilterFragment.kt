/*
 * Shows a transaction filter screen and hands the chosen criteria to QuavaVioFilterViewModel. The
 * fragment injects its dependencies from the application's bindings in onAttach. In onViewCreated
 * it sets the top bar and starts collecting view-model events. UI renders from filterState, with
 * each section gated by a FeatureToggles check and edits written to local variables that the Apply
 * button packs into a QuavaVioTransactionFilterModel for applyFilter. The view model answers with
 * an event: FilterSaved refreshes the activity-scoped shared view model and closes the screen,
 * while FilterAmountError opens a modal error sheet.
 */
package com.calnono.one.rallatix.ui.feature.filter

import amount.AmountFilterInput
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import bindings.BindingsHolder
import button.ButtonAccessibility
import button.ButtonAction
import button.ButtonContent
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ButtonBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ClickableItemsBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalDataBuilder
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.rallatix.ui.feature.RallaTixSharedViewModel
import com.calnono.one.rallatix.ui.feature.home.HomeTracking
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import filter.AmountFilter
import filter.TextFilter
import currency.CurrencyStyle
import app.datefilter.DateFilterViewData
import datefilter.DateRangeFilterContent
import datefilter.dateRangeOptions
import ui.expenseincome.ExpenseIncomeFilterTab
import app.common.view.currencyStyleOf
import app.common.view.popBackStackIfAdded
import app.common.view.resolveOrSelf
import app.viewmodel2.ViewModelFactory
import app.components.icon.IconData
import iconsource.IconSource
import app.ids3.IconKeys
import injection.QuavaVioFilterBindings
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.savings.model.QuavaVioTransactionFilterModel
import modifier.withTestTag
import resources.R
import resources.StringProvider
import app.bottomsheet2.BottomSheetConfig
import theme.FlameTheme
import navigation.options3.FeatureToggles

/**
 * Hosts a Compose UI inside a fragment; the injected fields must be filled in onAttach before
 * either view model is first read.
 */
class QuavaVioFilterFragment :
    ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Decides which filter sections UI draws; each of the four checks used below hides one section
     * when it returns false.
     */
    @Inject
    lateinit var filterVisibility: FeatureToggles

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Receives a trackScreen call on every resume, so coming back to this screen from another one
     * is counted again.
     */
    @Inject
    lateinit var tracker: HomeTracking

    /**
     * Resolves the texts of the top bar and of the amount error sheet outside of composition.
     */
    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Created lazily through the injected factory and scoped to this fragment; because the factory
     * lambda reads a lateinit, touching this before injection throws.
     */
    private val viewModel: QuavaVioFilterViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so the refresh requested here reaches the same instance that
     * other fragments of that activity obtain with activityViewModels.
     */
    private val sharedViewModel: RallaTixSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Injection happens here, ahead of onViewCreated and UI, because both lazy view model
     * delegates read viewModelFactory on first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val bindings = sequenceOf(requireContext().applicationContext)
            .map { (it as? BindingsHolder)?.bindings }
            .filterIsInstance<QuavaVioFilterBindings>()
            .firstOrNull()
        // No match means the application object is not a BindingsHolder or holds bindings of
        // another type; the exception names the missing binding type instead of failing later on
        // an uninitialized lateinit.
        if (bindings == null) {
            val simpleName = QuavaVioFilterBindings::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Populates the @Inject fields declared above.
        bindings.inject(this)
    }

    override fun onResume() {
        super.onResume()
        tracker.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and later events are not handled here.
        viewModel.events.onEach {
            observeEvent(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each event is handled by one branch of the when below.
     */
    private fun observeEvent(event: QuavaVioFilterViewModel.Event) {
        when (event) {
            QuavaVioFilterViewModel.Event.FilterSaved -> {
                // The shared view model is asked to refresh first, then this screen leaves the
                // back stack if it is still added.
                sharedViewModel.updateHomeTransactions()
                popBackStackIfAdded()
            }
            QuavaVioFilterViewModel.Event.FilterAmountError -> {
                // The strings are resolved here and passed as description, button text and title,
                // in that parameter order.
                showErrorDialog(
                    stringProvider.getString(R.string.filter_amount_error_description),
                    stringProvider.getString(R.string.generic_accept),
                    stringProvider.getString(R.string.filter_amount_error_title)
                )
            }
        }
    }

    /**
     * Renders nothing until filterState emits a non-null value. Every value the user edits is held
     * in a variable of this composition, and the Apply lambda reads those variables when pressed,
     * so edits reach the view model only through applyFilter.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by viewModel.filterState.collectAsStateWithLifecycle()
        uiState?.let {
            // These are plain locals, not remembered state: each composition starts them from the
            // current filter in uiState, and the input callbacks overwrite them for the Apply
            // lambda to read.
            var searchText: String? = uiState?.filter?.textFilter?.text
            // Holds 0 until the filter state writes its own index below.
            val expenseIncomeIndex = rememberSaveable { mutableIntStateOf(0) }
            // Starts as null and is reassigned from the filter's range during composition below.
            val selectedRange = rememberSaveable { mutableStateOf<DateFilter.Range?>(null) }
            var startDate = uiState?.filter?.dateFilter?.from
            var endDate = uiState?.filter?.dateFilter?.to
            var amountFrom = uiState?.filter?.amountFilter?.from
            var amountTo = uiState?.filter?.amountFilter?.to
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = theme.spacing.medium)
            ) {
                // The scrolling column has weight 1f without fill, so it takes at most the height
                // left after the Apply button and shrinks to its content when that is shorter.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .weight(1f, fill = false)
                ) {
                    // Search appears only when isSearchEnabled is true; otherwise searchText keeps
                    // the filter's value and is still sent on Apply.
                    if (filterVisibility.isSearchEnabled()) {
                        Text(
                            text = stringResource(R.string.filter_search_label),
                            style = theme.typography.subtitle(true),
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(top = theme.spacing.small, bottom = theme.spacing.extraSmall)
                                .semantics {
                                    heading()
                                }
                                .withTestTag("search_label_transactionName")
                        )
                        // The field shows searchText, with null shown as empty; onTextChanged
                        // stores the new text and returns the value unchanged to the component.
                        FlameTextInput(
                            modifier = Modifier.padding(
                                top = theme.spacing.small,
                                bottom = theme.spacing.extraSmall
                            ),
                            data = TextFieldState(
                                value = TextFieldValue(searchText ?: ""),
                                placeholder = stringResource(R.string.filter_search_placeholder),
                                leadingIcon = IconData(IconSource.Token(IconKeys.search))
                            ),
                            accessibility = TextFieldAccessibility(
                                true,
                                true,
                                contentDescription = stringResource(R.string.filter_search_content_description)
                            ),
                            interaction = TextInputInteraction(
                                onTextChanged = { newValue ->
                                    searchText = newValue.text
                                    newValue
                                }
                            ),
                            testTag = "search_value_transactionName"
                        )
                    }

                    // The selected tab index comes from expenseIncomeIndex, which is set from the
                    // filter state just below.
                    if (filterVisibility.isSortEnabled()) {
                        ExpenseIncomeFilterTab(
                            modifier = Modifier.padding(top = theme.spacing.medium),
                            selectedIndex = expenseIncomeIndex.apply {
                                // Written from the filter on each composition and clamped to 0..2:
                                // an ordinal of 1 stays 1, a missing filter gives 0, and any
                                // larger ordinal becomes 2. Apply later uses this index into
                                // ExpenseIncomeFilter.ExpenseIncome.entries.
                                intValue = (uiState?.filter?.expenseIncomeFilter?.expenseIncome?.ordinal ?: 0)
                                    .coerceIn(0, 2)
                            },
                            enabled = true
                        )
                    }

                    // Date inputs are gated by isFilterEnabled; the preset ranges come from
                    // dateRangeOptions and the two callbacks update startDate and endDate.
                    if (filterVisibility.isFilterEnabled()) {
                        DateRangeFilterContent(
                            modifier = Modifier.padding(top = theme.spacing.medium),
                            data = DateFilterViewData(
                                ranges = dateRangeOptions(),
                                selectedRange = selectedRange.apply {
                                    // Reset to the filter's saved range on each composition, so
                                    // the shown range follows uiState unless a date callback has
                                    // just cleared it.
                                    value = uiState?.filter?.dateFilter?.range
                                },
                                startDate = startDate,
                                endDate = endDate,
                                onStartDateSelected = { date, clearRange ->
                                    if (clearRange) {
                                        // Picking a date with clearRange true drops the preset
                                        // range, so Apply sends explicit from and to dates with a
                                        // null range.
                                        selectedRange.value = null
                                    }
                                    startDate = date
                                },
                                onEndDateSelected = { date, clearRange ->
                                    if (clearRange) {
                                        selectedRange.value = null
                                    }
                                    endDate = date
                                },
                                enabled = true,
                                inputType = TextInputType.Enabled
                            )
                        )
                    }

                    // The amount inputs are gated by isShareEnabled; the currency style comes from
                    // the state's currency when present, otherwise from
                    // CurrencyStyle.defaultStyle().
                    if (filterVisibility.isShareEnabled()) {
                        AmountFilterInput(
                            modifier = Modifier.padding(top = theme.spacing.medium),
                            currencyStyle = uiState?.currency?.currencyStyleOf() ?: CurrencyStyle.defaultStyle(),
                            amountFrom = amountFrom,
                            amountTo = amountTo,
                            onAmountFromChange = { amountFrom = it },
                            onAmountToChange = { amountTo = it },
                            enabled = true
                        )
                    }

                    // Takes the remaining height inside the scrolling column.
                    Spacer(modifier = Modifier.weight(1f))
                }
                // Sits outside the scrolling column, so Apply stays on screen however long the
                // filter list grows.
                FlamePelmeTor(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = theme.spacing.medium, bottom = theme.spacing.medium),
                    content = ButtonContent(StringLoader.getString(R.string.generic_apply).toString()),
                    action = ButtonAction({
                        // Builds the model from the current locals: search text is trimmed and
                        // blank text becomes null, so "  rent " gives "rent" and "   " gives null;
                        // amounts and dates pass through as they are, with the range taken from
                        // selectedRange.
                        viewModel.applyFilter(
                            QuavaVioTransactionFilterModel(
                                textFilter = TextFilter(searchText?.trim()?.takeIf { it.isNotEmpty() }),
                                expenseIncomeFilter = ExpenseIncomeFilter(
                                    ExpenseIncomeFilter.ExpenseIncome.entries[expenseIncomeIndex.intValue]
                                ),
                                amountFilter = AmountFilter(amountFrom, amountTo),
                                dateFilter = DateFilter(startDate, endDate, selectedRange.value)
                            )
                        )
                    }),
                    decoration = ButtonDecoration(
                        layout = ButtonLayout.Single(true),
                        type = PelmeTorType.Style.PRIMARY,
                        state = PelmeTorState.ENABLED
                    ),
                    accessibility = ButtonAccessibility(true, StringLoader.getString(R.string.generic_apply).toString()),
                    testTag = "ending_button_apply"
                )
            }
        }
    }

    /**
     * setClosableMode may return null, in which case no title is set and accessibility focus is
     * not moved.
     */
    private fun configureTopBar() = topBarManager.setClosableMode()?.apply {
        setTitle(stringProvider.getString(R.string.filter_title))
        focusPrimaryTitleForAccessibility()
    }

    /**
     * Builds an expanded, non-draggable bottom sheet with a title, a description and one primary
     * button whose content description carries the button text.
     */
    private fun showErrorDialog(
        descriptionDialog: CharSequence,
        buttonPositive: CharSequence,
        titleDialog: CharSequence
    ) {
        val modalDataBuilder = ModalDataBuilder()
        // The title goes through resolveOrSelf while the description is taken with toString.
        modalDataBuilder.title = titleDialog.resolveOrSelf()
        modalDataBuilder.description = descriptionDialog.toString()
        val orientation = ModalData.Orientation.Vertical(true)
        val clickableItemsBuilder = ClickableItemsBuilder()
        val buttonBuilder = ButtonBuilder(ModalData.ButtonType.PRIMARY)
        buttonBuilder.contentDescription = buttonPositive.toString()
        clickableItemsBuilder.items.add(buttonBuilder.build())
        // The clickable items are attached only when the list holds something; with the button
        // just added it holds one entry.
        if (clickableItemsBuilder.items.isNotEmpty()) {
            modalDataBuilder.clickableItems = ModalData.ClickableItems(orientation, clickableItemsBuilder.items)
        }
        // Shown through childFragmentManager, so the sheet belongs to this fragment; uniqueTestTag
        // identifies it in UI tests.
        FlameModal().showModal(
            childFragmentManager,
            modalDataBuilder.build(),
            config = BottomSheetConfig(
                type = SheetStateType.ExpandedState,
                accessibility = BottomSheetConfig.Accessibility(
                    contentDescription = stringProvider.getString(R.string.filter_amount_error_content_description)
                        .resolveOrSelf()
                ),
                isDraggable = false
            ),
            uniqueTestTag = "bottomSheet_errorAmounts"
        )
    }
}
