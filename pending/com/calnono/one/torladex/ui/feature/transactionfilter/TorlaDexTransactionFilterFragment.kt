/*
 * Builds a Compose screen for editing transaction filters (search text, a date range and an amount
 * range) and applying them. Each control writes its edit to the view model through a setter. It
 * then asks `hasPendingChanges()` whether anything is pending, and that answer drives the apply
 * button's colors. Dependencies are injected in `onAttach`, and `onViewCreated` initializes the
 * view model's values and configures the top bar. Applying commits the view model's filters, marks
 * the shared filter state as applied, records analytics and pops the screen.
 */
package com.calnono.one.torladex.ui.feature.transactionfilter

import component.ComponentProvider
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.compose.foundation.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.view.popBackStackIfAdded
import app.torladex.tags.TorlaDexTransactionFiltersTag
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.store.Store
import app.store.StoreHolder
import app.util.android.TimestampHolder
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import currency.format.CurrencyFormatOptions
import torladex.di.TorlaDexInjector
import torladex.state.TorlaDexFilterState
import java.util.Calendar
import javax.inject.Inject
import theme.FlameTheme
import ui.transactionfilter.TransactionAmountFilter
import ui.transactionfilter.TransactionDateFilter
import ui.transactionfilter.TransactionDescriptionFilter

class TorlaDexTransactionFilterFragment : ComposeFragment(), StoreHolder {

    @Inject
    lateinit var navigation: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var configuration: CurrencyFormatOptions

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var presenter: TransactionFilterViewHelper

    @Inject
    lateinit var timeManager: TimeManager

    /**
     * Created lazily by the `viewModels` delegate using the injected factory, so it must first be
     * touched after `onAttach` has injected `navigation`; an earlier access would hit an
     * uninitialized lateinit property.
     */
    private val viewModel: TorlaDexCategoryDetailFilterViewModel by viewModels { navigation }

    /**
     * Nullable view of the view model's filter state; when it is null the date lower bound falls
     * back to a computed default and `applyFilters` skips marking filters as applied.
     */
    private val categoryFilter: TorlaDexFilterState?
        get() = viewModel.store

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()
        // These three flags live only in `remember`, so they start false on each new composition
        // and are not restored after recreation.
        val isAmountDeltaSelected = remember { mutableStateOf(false) }
        val isAmountOpen = remember { mutableStateOf(false) }
        val hasChanges = remember { mutableStateOf(false) }
        val currentState = state

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemGap()),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null search text is shown as an empty field; every keystroke is pushed to the view
            // model and re-checks pending changes.
            TransactionDescriptionFilter(
                theme = theme,
                initialSearchText = currentState.searchText?.toString().orEmpty(),
                onSearchTextChange = { newText ->
                    viewModel.setSearchText(newText)
                    hasChanges.value = viewModel.hasPendingChanges()
                },
            )
            TransactionDateFilter(
                theme = theme,
                dateFrom = currentState.dateFrom,
                todayDate = presenter.formatDateFrom(currentState.dateFrom),
                dateTo = currentState.dateTo,
                todayToDate = presenter.formatDateTo(currentState.dateTo),
                startDateStore = categoryFilter?.fromDateOrDefault ?: timeManager.getToday().apply {
                    add(Calendar.YEAR, -2)
                },
                endDateStore = timeManager.getToday(),
                onStartDateChange = { newDate ->
                    viewModel.setDateFrom(newDate)
                    hasChanges.value = viewModel.hasPendingChanges()
                },
                onEndDateChange = { newDate ->
                    viewModel.setDateTo(newDate)
                    hasChanges.value = viewModel.hasPendingChanges()
                },
                onDatesClosedClick = { isAmountDeltaSelected.value = it },
            )
            // A null decimal clears that bound; a non-null one is wrapped in an `AmountModel`
            // tagged with the configured currency code, the same code passed to the filter for
            // display.
            TransactionAmountFilter(
                theme = theme,
                amountFrom = currentState.amountFrom,
                amountTo = currentState.amountTo,
                onFromAmountChange = { decimal ->
                    viewModel.setAmountFrom(
                        amount = decimal?.let {
                            AmountModel(
                                value = it,
                                currencyCode = configuration.currencyCode(),
                            )
                        },
                    )
                    hasChanges.value = viewModel.hasPendingChanges()
                },
                onToAmountChange = { decimal ->
                    viewModel.setAmountTo(
                        amount = decimal?.let {
                            AmountModel(
                                value = it,
                                currencyCode = configuration.currencyCode(),
                            )
                        },
                    )
                    hasChanges.value = viewModel.hasPendingChanges()
                },
                onAmountClosedClick = { isAmountOpen.value = it },
                currencyCode = configuration.currencyCode(),
            )

            Spacer(modifier = Modifier.weight(1f, false))

            val applyButtonModifier = Modifier.padding(bottom = theme.spacing.bottomGap())
            val applyText = StringLoader.getString(ResourceIds.applyFiltersLabel)

            // Primary colors appear only when there are pending changes and neither the dates flag
            // nor the amount flag is set; e.g. hasChanges true with isAmountOpen true gives
            // secondary. Only the colors change, so the click still applies filters either way.
            val buttonStyle = when {
                !hasChanges.value || isAmountDeltaSelected.value || isAmountOpen.value -> {
                    ButtonColors.SecondaryColors
                }
                else -> {
                    ButtonColors.PrimaryColors
                }
            }

            PelmeTor(
                modifier = applyButtonModifier,
                colors = buttonStyle,
                buttonSize = ButtonSize.Medium(),
                buttonText = applyText,
                isFillMaxWidth = true,
                buttonLabel = TorlaDexTransactionFiltersTag().applyButton,
                onClick = {
                    // Ignores repeated taps within 450 ms
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                        // The last accepted tap time lives in the shared `TimestampHolder`, so
                        // debouncing spans every caller of that holder: with a stored time of 1000
                        // ms, a tap at 1300 ms (300 ms later) is dropped and one at 1500 ms (500
                        // ms later) applies.
                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                        applyFilters()
                    }
                },
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach so requireContext() is available; it fails fast if
        // the application component does not provide TorlaDexInjector.
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is TorlaDexInjector } as? TorlaDexInjector
            ?: throw IllegalStateException(
                "Unable to find bindings for " + TorlaDexInjector::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    TorlaDexInjector::class.java.simpleName + ">()`."
            )
        // Fills the lateinit fields, including the factory that the `viewModels` delegate and
        // later lifecycle steps depend on.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from the background records another
        // screen view.
        presenter.trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation before the top bar is configured, so the state collected by
        // `UI` reflects the initialized values.
        viewModel.initValues()
        setupTopBar()
    }

    /**
     * If `setClosableMode()` returns null, no title, accessibility text or actions are set. Close
     * and back both route to `closeScreen`.
     */
    private fun setupTopBar() = with(topBarManager) {
        setClosableMode()?.run {
            setTitle(stringResources.getString(ResourceIds.transactionFilterTitle))
            setAccessibilityTitle(stringResources.getString(ResourceIds.transactionFilterTitle))
            focusPrimaryTitleForAccessibility()
            setAccessibilityCloseBtn(stringResources.getString(ResourceIds.closeButtonDescription))
            setCloseAction(this@TorlaDexTransactionFilterFragment) {
                closeScreen()
            }
            setBackAction(this@TorlaDexTransactionFilterFragment) {
                closeScreen()
            }
        }
    }

    /**
     * Leaves without calling `applyFilters`, so edits made on this screen are not committed by
     * this path.
     */
    private fun closeScreen() {
        presenter.trackBackClick()
        popBackStackIfAdded()
    }

    /**
     * The view model commits its filters first; then the shared filter state is flagged as
     * applied, the apply click is tracked and the screen is popped.
     */
    private fun applyFilters() {
        viewModel.applyFilters()
        categoryFilter?.setFiltersApplied(true)
        presenter.trackApplyClick()
        popBackStackIfAdded()
    }
}
