package app.globalhistory

import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterType
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryRequestState
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How two transaction-history filter queries compare (the query the parked filters view model keeps; nothing built
 * calls compareTo yet): 0 when the query holds every product of the other and matches its period type, amount
 * bounds, state, categories and type; the search text is not compared (equals does compare it). A query missing one
 * of the other's products, or with other categories, sorts first; the other criteria decide in their order.
 */
class GlobalHistoryFiltersQueryTest {
    private val account = GlobalHistoryFilterProduct("1", "Account", "PL01")
    private val card = GlobalHistoryFilterProduct("2", "Card", "PL02")
    private val base = GlobalHistoryFiltersQuery(
        selectedProducts = listOf(account),
        selectedPeriod = GlobalHistoryFilterPeriod(GlobalHistoryFilterPeriodType.LAST_30_DAYS),
        selectedAmount = GlobalHistoryFilterAmount(BigDecimal("10"), null),
        selectedState = GlobalHistoryRequestState.ALL,
        selectedCategories = mapOf("food" to "Food"),
        selectedType = GlobalHistoryFilterType.ALL,
        searchQuery = null,
    )

    @Test
    fun aQueryHoldingTheSameCriteriaComparesEqualWhateverItsSearchText() {
        val searched = base.copy(searchQuery = "rent", selectedProducts = listOf(card, account))
        assertEquals(0, searched.compareTo(base))
        assertNotEquals(base, base.copy(searchQuery = "rent"))
    }

    @Test
    fun eachCriterionDecidesInTurn() {
        assertTrue(base.compareTo(base.copy(selectedProducts = listOf(account, card))) < 0)
        assertTrue(
            base.copy(selectedPeriod = GlobalHistoryFilterPeriod(GlobalHistoryFilterPeriodType.ALL_TIME))
                .compareTo(base) > 0
        )
        assertTrue(base.copy(selectedAmount = null).compareTo(base) < 0)
        assertTrue(base.copy(selectedAmount = GlobalHistoryFilterAmount(BigDecimal("10"), BigDecimal.ONE)).compareTo(base) > 0)
        assertTrue(base.copy(selectedCategories = emptyMap()).compareTo(base) < 0)
        assertTrue(base.copy(selectedType = GlobalHistoryFilterType.DEBIT).compareTo(base) > 0)
    }
}
