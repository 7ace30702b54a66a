/*
 * Checks the saved transaction filter through the set, get and remove use cases, which share one
 * repository over an in-memory MapCacheStore. A filter that is set is read back equal and active,
 * and after remove, get returns null. The second test checks isActive: a blank text filter alone
 * is inactive, while an amount filter with only an upper bound is active.
 */
package com.calnono.one.rallatix.domain.usecase

import app.cache2.MapCacheStore
import app.savings.filter.QuavaVioFilterDataSource
import app.savings.filter.QuavaVioFilterRepositoryImpl
import app.savings.model.QuavaVioTransactionFilterModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import filter.AmountFilter
import filter.TextFilter
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QuavaVioTransactionFilterUseCaseTest {

    private val dispatchers = UnconfinedDispatchers

    /**
     * Each test gets its own holder and store, so every test begins with no filter saved.
     */
    private val holder = QuavaVioFilterRepositoryImpl(QuavaVioFilterDataSource(MapCacheStore()))

    @Test
    fun `a set filter is read back and removing it leaves none`() = runBlocking {
        val filter = QuavaVioTransactionFilterModel(textFilter = TextFilter("rent"))
        // single() waits for the write's one emission, so the read below sees the stored filter.
        SetQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(filter).single()
        val read = GetQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(Unit).single()
        assertEquals(filter, read)
        assertTrue(read!!.isActive())

        RemoveQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(Unit).single()
        assertNull(GetQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(Unit).single())
    }

    @Test
    fun `the filter is active when any one of its parts is`() {
        // Whitespace-only text does not count as an active part.
        assertFalse(QuavaVioTransactionFilterModel(textFilter = TextFilter("  ")).isActive())
        assertTrue(QuavaVioTransactionFilterModel(amountFilter = AmountFilter(to = BigDecimal.TEN)).isActive())
    }
}
