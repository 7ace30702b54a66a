package com.calnono.one.rallatix.domain.usecase

import app.rallatix.repository.SavingFilterHolder
import app.savings.model.QuavaVioTransactionFilterModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import filter.AmountFilter
import filter.TextFilter
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuavaVioTransactionFilterUseCaseTest {

    private val dispatchers = object : DispatcherProvider {
        override fun io() = Dispatchers.Unconfined
        override fun default() = Dispatchers.Unconfined
    }

    private val holder = object : SavingFilterHolder {
        var filter = QuavaVioTransactionFilterModel()
        override fun saveFilter(filter: QuavaVioTransactionFilterModel) { this.filter = filter }
        override fun get() = filter
        override fun remove() { filter = QuavaVioTransactionFilterModel() }
    }

    @Test
    fun `a set filter is read back and removing it leaves an inactive filter`() = runBlocking {
        val filter = QuavaVioTransactionFilterModel(textFilter = TextFilter("rent"))
        SetQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(filter).single()
        val read = GetQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(Unit).single()
        assertEquals(filter, read)
        assertTrue(read.isActive())

        RemoveQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(Unit).single()
        assertFalse(GetQuavaVioTransactionFilterUseCase(holder, dispatchers).prepare(Unit).single().isActive())
    }

    @Test
    fun `the filter is active when any one of its parts is`() {
        assertFalse(QuavaVioTransactionFilterModel(textFilter = TextFilter("  ")).isActive())
        assertTrue(QuavaVioTransactionFilterModel(amountFilter = AmountFilter(to = BigDecimal.TEN)).isActive())
    }
}
