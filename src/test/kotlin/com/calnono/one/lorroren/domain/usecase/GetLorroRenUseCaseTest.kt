/*
 * Checks that the bank list use case leaves out banks whose status is a timeout and keeps the rest
 * in order. The fake repository serves only getBanks, as a successful result.
 */
package com.calnono.one.lorroren.domain.usecase

import app.core.result.Result2
import app.lorroren.BankModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import gartaza.GartaZaRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetLorroRenUseCaseTest {

    /**
     * Only the id and the status vary; name, amount and date are fixed.
     */
    private fun bank(id: String, status: StatusDescriptionModel?) = BankModel("Bank $id", id, "0", status, "today")

    @Test
    fun otherBanksThatTimedOutAreLeftOut() {
        val banks = listOf(bank("A", null), bank("B", StatusDescriptionModel.TIMEOUT), bank("C", StatusDescriptionModel.CREDENTIALS))
        val repository = fake<GartaZaRepository> { n, _ ->
            if (n == "getBanks") Result2.Success(banks) else error(n)
        }
        // The default DispatcherProvider is used, and single requires exactly one emitted list.
        val shown = runBlocking { GetLorroRenUseCase(object : DispatcherProvider {}, repository).prepare(Unit).single() }
        // A (no status) and C (credentials) stay in their original order, while B (timeout) is
        // dropped.
        assertEquals(listOf("A", "C"), shown.map { it.bankId })
    }
}
