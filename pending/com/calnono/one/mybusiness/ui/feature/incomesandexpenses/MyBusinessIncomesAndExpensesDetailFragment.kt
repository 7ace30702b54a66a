/*
 * Shows a month's incomes or expenses detail as a Compose screen. onAttach finds the
 * MyBusinessComponent through the application context and fills the lateinit fields. onViewCreated
 * then reads a MyBusinessWrapper from the shared Store to pick the request type and month, and
 * asks the view model for the first page of transactions. UI collects the view model's
 * incomeExpenses and transactions flows and hands them to MyBusinessIncomeAndExpensesDetail, along
 * with a "month year" label and the two paging lambdas. onResume sets up the toolbar again each
 * time the fragment comes back.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.mybusiness.domain.model.incomeandexpenses.MyBusinessIncomeAndExpensesInfoRequestTypeModel
import com.calnono.one.mybusiness.ui.feature.wrapper.MyBusinessWrapper
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.datetime.formatCalendar
import app.datetime.shortMonthName
import component.ComponentProvider
import app.theme.text.flagLocal
import mybusiness3.MyBusinessComponent
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import java.util.Calendar
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class MyBusinessIncomesAndExpensesDetailFragment :
    ComposeFragment(),
    StoreHolder {
    /**
     * Set by injection in onAttach; reading this or the other lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeManager: TimeManager

    lateinit var localizedStrings: LocalizedStrings

    lateinit var toolbarManager: OneTopBarManager

    override lateinit var store: Store

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The viewModels delegate is lazy, so viewModelFactory is first read when viewModel is first
     * used in onViewCreated, after onAttach has injected it.
     */
    private val viewModel: MyBusinessIncomesAndExpensesDetailViewModel by viewModels { viewModelFactory }

    /**
     * Each read or write goes to the Store through the delegate, so nothing is cached in the
     * fragment.
     */
    internal var infoWrapper by InfoWrapperDelegate()

    /**
     * Stays INCOME until onViewCreated replaces it with the wrapper's value.
     */
    private var requestType = MyBusinessIncomeAndExpensesInfoRequestTypeModel.INCOME

    /**
     * Holds the current time until onViewCreated replaces it with the parsed header date.
     */
    private var calendar = Calendar.getInstance()

    @Composable
    override fun UI(theme: FlameTheme) {
        CompositionLocalProvider(flagLocal provides true) {
            val incomeExpenses = viewModel.incomeExpenses.collectAsStateWithLifecycle()
            val transactions = viewModel.transactions.collectAsStateWithLifecycle()

            // requestType and calendar are plain fields, not Compose state, so the label and
            // arguments use whatever values they hold when this composition runs; the label is the
            // short month name and the YYYY year joined by one space.
            val monthName = timeManager.shortMonthName(calendar.time, localizedStrings)
            val year = timeManager.formatCalendar(calendar, TimeManager.TimeFormat.YYYY, localizedStrings)

            MyBusinessIncomeAndExpensesDetail(
                timeManager,
                requestType,
                calendar,
                "$monthName $year",
                incomeExpenses.value,
                transactions.value,
                theme,
                onFirstPageRequested,
                onNextPageRequested,
            )
        }
    }

    override fun onAttach(context: Context) {
        // Maps the application context to its component when it is a ComponentProvider;
        // filterIsInstance drops a null or any other component type, and the first match is used.
        super.onAttach(context)
        // The feature component is exposed by the application through ComponentProvider
        val myBusinessComponent =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentProvider)?.provideComponent() }
                .filterIsInstance<MyBusinessComponent>()
                .firstOrNull()
                ?: run {
                    val simpleName = MyBusinessComponent::class.java.simpleName
                    // error throws IllegalStateException, so attaching fails when no matching
                    // component is found.
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        myBusinessComponent.inject(
            this,
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        configureTopBar()
    }

    private fun configureTopBar() {
        // If setClosableMode returns null, run is skipped and no title or focus is set.
        toolbarManager.setClosableMode()?.run {
            show()
            configure()
            setTitle(localizedStrings.getString(ResourceIds.mb_incomes_and_expenses_detail_incomesAndExpenses_title_text))
            // Called after setTitle so focus goes to the new title.
            focusPrimaryTitleForAccessibility()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to INCOME when the wrapper or its requestType is null.
        requestType = infoWrapper?.requestType ?: MyBusinessIncomeAndExpensesInfoRequestTypeModel.INCOME
        // headerText is parsed as YYYYMMDD; if fromString returns null, the current time is used.
        calendar = timeManager.fromString(infoWrapper?.headerText, TimeManager.TimeFormat.YYYYMMDD) ?: Calendar.getInstance()
        // Runs on every view creation, recreation included, and loads the first page again.
        viewModel.getMyBusinessIncomesAndExpensesTransactions(requestType, calendar)
    }

    /**
     * The composable passes in the type and calendar to use; this reloads from the first page.
     */
    private val onFirstPageRequested =
        { requestType: MyBusinessIncomeAndExpensesInfoRequestTypeModel, calendar: Calendar ->
            viewModel.getMyBusinessIncomesAndExpensesTransactions(requestType, calendar)
        }

    /**
     * Asks for the next page, keeping the same type and calendar as the first page.
     */
    private val onNextPageRequested =
        { requestType: MyBusinessIncomeAndExpensesInfoRequestTypeModel, calendar: Calendar ->
            viewModel.getMyBusinessIncomesAndExpensesTransactionsNextPage(requestType, calendar)
        }

    // Reads and writes the wrapper in the shared store, keyed by its class name
    internal class InfoWrapperDelegate : ReadWriteProperty<StoreHolder, MyBusinessWrapper?> {
        /**
         * The getter and setter build the same key, canonicalName or else name when canonicalName
         * is null, so a value put by any StoreHolder can be read back here.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): MyBusinessWrapper? =
            thisRef.store.get(MyBusinessWrapper::class.java.canonicalName ?: MyBusinessWrapper::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: MyBusinessWrapper?) {
            thisRef.store.put(MyBusinessWrapper::class.java.canonicalName ?: MyBusinessWrapper::class.java.name, value)
        }
    }
}
