/*
 * Covers two layers. The first test wires a real filter repository over an in-memory cache, the
 * real get and set use cases and the view model. It stores a filter before construction, saves a
 * new one while collecting events, and then clears the store directly through the use case. The
 * second test needs no view model: it checks how `resolveFilterType` and `isActive` classify
 * combinations of filter parts, with the concept flag coming from fake settings.
 */
package com.calnono.one.cards.ui.feature.filter

import android.os.Looper
import app.cache2.MapCacheStore
import cardfilter.CardFilterDataSource
import cardfilter.CardFilterRepositoryImpl
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.cards.domain.model.filter.BraveTecModel.FilterType
import com.calnono.one.cards.domain.model.filter.CardOperationTypeFilter
import com.calnono.one.cards.domain.usecase.filter.GetCardFilterUseCase
import com.calnono.one.cards.domain.usecase.filter.SetCardFilterUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import filter.AmountFilter
import filter.TextFilter
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The card transactions filter screen: it opens with the stored filter, a saved filter is stored (one at a time) and
 * reported to the list; the filter's kind decides which parts count as set.
 */
@RunWith(RobolectricTestRunner::class)
class CardsFilterViewModelTest {

    /**
     * Only `isConceptFilterEnabled` is answered; any other call throws, so the model may consult
     * nothing else in the settings.
     */
    private fun settings(concept: Boolean) = fake<CardFilterSettings> { name, _ ->
        if (name == "isConceptFilterEnabled") concept else error(name)
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun theScreenOpensWithTheStoredFilterAndASavedOneIsStoredAndReported() {
        // The view model and the direct use-case calls share this holder, so what the screen saves
        // can be read back with `holder.get()`.
        val holder = CardFilterRepositoryImpl(CardFilterDataSource(MapCacheStore()))
        val stored = BraveTecModel(textFilter = TextFilter("coffee"), cardsConfig = settings(true))
        // Stored before the view model exists, so its initial load finds this filter.
        holder.setFilter(stored)
        val viewModel = CardsFilterViewModel(
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake())), LoadingViewModelManager(),
            GetCardFilterUseCase(holder, UnconfinedDispatchers), SetCardFilterUseCase(holder, UnconfinedDispatchers)
        )
        // Runs the view model's initial load queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stored, viewModel.filterState.value.filter)

        val events = mutableListOf<Any>()
        // GlobalScope needs the delicate-API opt-in above. With Unconfined and UNDISPATCHED the
        // collector subscribes at once, before `saveFilter`, so FilterSaved cannot be missed.
        val collecting = GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            viewModel.events.collect { events += it }
        }
        val saved = BraveTecModel(amountFilter = AmountFilter(BigDecimal.ONE, null), cardsConfig = settings(true))
        viewModel.saveFilter(saved)
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling ends the collection so the coroutine does not outlive the test.
        collecting.cancel()
        assertEquals(listOf(CardsFilterViewModel.CardsFilterEvent.FilterSaved(saved)), events)
        assertEquals(saved, holder.get())

        // no filter given clears the stored one
        runBlocking { SetCardFilterUseCase(holder, UnconfinedDispatchers).prepare(null).single() }
        // After the null was stored, reading the filter back yields null.
        assertNull(runBlocking { GetCardFilterUseCase(holder, UnconfinedDispatchers).prepare(Unit).single() })
    }

    @Test
    fun theFilterKindDecidesWhichPartsCount() {
        val date = DateFilter(from = Calendar.getInstance())
        val text = TextFilter("coffee")
        val amount = AmountFilter(null, BigDecimal.TEN)
        val expenses = ExpenseIncomeFilter(ExpenseIncomeFilter.ExpenseIncome.EXPENSES)
        val charges = CardOperationTypeFilter(CardOperationTypeFilter.Type.CHARGE)
        // Defaults give empty parts, concept filtering on and SETTLED. Arguments are passed
        // positionally: date, text, amount, expense/income, operation type, transaction type, a
        // null, then the settings.
        fun model(
            concept: Boolean = true, d: DateFilter = DateFilter(), t: TextFilter = TextFilter(), a: AmountFilter = AmountFilter(),
            e: ExpenseIncomeFilter = ExpenseIncomeFilter(), o: CardOperationTypeFilter = CardOperationTypeFilter(),
            type: BraveTecModel.TransactionType = BraveTecModel.TransactionType.SETTLED
        ) = BraveTecModel(d, t, a, e, o, type, null, settings(concept))

        // An operation filter alone resolves to OPERATION, a date on top makes it DATE, and text
        // on top of both makes it MIXED.
        assertEquals(FilterType.OPERATION, model(o = charges).resolveFilterType())
        assertEquals(FilterType.DATE, model(o = charges, d = date).resolveFilterType())
        assertEquals(FilterType.MIXED, model(o = charges, d = date, t = text).resolveFilterType())
        // Text with an amount counts as CONCEPT; adding a date makes it MIXED, and adding an
        // expense filter as well makes it ALL.
        assertEquals(FilterType.CONCEPT, model(t = text, a = amount).resolveFilterType())
        assertEquals(FilterType.MIXED, model(t = text, d = date, a = amount).resolveFilterType())
        assertEquals(FilterType.ALL, model(t = text, d = date, a = amount, e = expenses).resolveFilterType())
        assertEquals(FilterType.DATE, model(d = date).resolveFilterType())
        // The same lone text resolves to ALL when concept filtering is off or when the
        // transactions are next-settlement ones.
        assertEquals(FilterType.ALL, model(concept = false, t = text).resolveFilterType())
        assertEquals(FilterType.ALL, model(t = text, type = BraveTecModel.TransactionType.NEXT_SETTLEMENT).resolveFilterType())

        // a blank text is no filter; the date kind counts the amount; without the concept filter every part counts
        assertEquals(false, model(t = TextFilter(" ")).isActive())
        assertEquals(true, model(d = date, a = amount).isActive())
        // With every part empty, concept on and SETTLED, nothing counts, so the filter is
        // inactive.
        assertEquals(false, model(concept = true, type = BraveTecModel.TransactionType.SETTLED).isActive())
        assertEquals(true, model(concept = false, t = text).isActive())
        // With concept filtering off, an expense filter alone is enough to make the filter active.
        assertEquals(true, model(concept = false, e = expenses).isActive())
        // With concept filtering on, an operation-type filter alone still makes the filter active.
        assertEquals(true, model(o = charges).isActive())
    }
}
