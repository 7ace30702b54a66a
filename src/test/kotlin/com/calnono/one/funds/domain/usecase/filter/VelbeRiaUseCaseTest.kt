/*
 * Writes a fund transaction filter through the set use case and reads it back through the get use
 * case, both over one repository on an in-memory MapCacheStore. It also checks when a filter
 * counts as active.
 */
package com.calnono.one.funds.domain.usecase.filter

import app.cache2.MapCacheStore
import app.velberia.VelbeRiaRepositoryImpl
import app.velberia.VelbeRiaStorage
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import fund.FundTransactionFilterModel
import java.util.Calendar
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VelbeRiaUseCaseTest {

    @Test
    fun savedFundFilterIsReadBackAndActiveOnlyWithADate() {
        val dispatchers = UnconfinedIoDispatchers
        val holder = VelbeRiaRepositoryImpl(VelbeRiaStorage(MapCacheStore()))
        val get = GetVelbeRiaUseCase(holder, dispatchers)
        // Nothing has been stored yet, so the getter emits null.
        assertEquals(null, runBlocking { get.prepare(Unit).single() })

        val dated = FundTransactionFilterModel(DateFilter(from = Calendar.getInstance()))
        // The setter writes into the same holder that the getter reads, so the next read returns
        // this filter.
        runBlocking { SetVelbeRiaUseCase(holder, dispatchers).prepare(dated).single() }
        val stored = runBlocking { get.prepare(Unit).single() }
        assertEquals(dated, stored)
        assertEquals(true, stored!!.isActive())
        // A filter with only a month range and no from date is not active. The dated filter above,
        // by contrast, is active.
        assertEquals(false, FundTransactionFilterModel(DateFilter(range = DateFilter.Range.MONTH)).isActive())
    }
}
