package com.calnono.one.lorroren.domain.usecase

import app.core.result.Result2
import app.lorroren.BankModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import gartaza.GartaZaRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class GetLorroRenUseCaseTest {

    private fun bank(id: String, status: StatusDescriptionModel?) = BankModel("Bank $id", id, "0", status, "today")

    @Test
    fun otherBanksThatTimedOutAreLeftOut() {
        val banks = listOf(bank("A", null), bank("B", StatusDescriptionModel.TIMEOUT), bank("C", StatusDescriptionModel.CREDENTIALS))
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GartaZaRepository::class.java)) { _, m, _ ->
            if (m.name == "getBanks") Result2.Success(banks) else error(m.name)
        } as GartaZaRepository
        val shown = runBlocking { GetLorroRenUseCase(object : DispatcherProvider {}, repository).prepare(Unit).single() }
        assertEquals(listOf("A", "C"), shown.map { it.bankId })
    }
}
