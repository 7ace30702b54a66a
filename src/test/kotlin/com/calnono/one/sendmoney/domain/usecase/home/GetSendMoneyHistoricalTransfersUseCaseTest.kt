package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel.PaymentType
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository
import java.math.BigDecimal

class GetSendMoneyHistoricalTransfersUseCaseTest {
    private fun transfer(id: String, name: String, type: PaymentType) = GarvaRenModel(
        id = id, creditorName = name, iban = IbanModel.createFromString("PL61109010140000071219812874"), date = null,
        subject = null, paymentType = type, amount = AmountModel(BigDecimal.ONE)
    )

    private val transfers = listOf(
        transfer("1", "Lúkas Nowak", PaymentType.REALIZED),
        transfer("2", "Anna Kowalska", PaymentType.RECEIVED),
        transfer("3", "Lukas Berg", PaymentType.RECEIVED)
    )

    // The history screen's repository: every call reads the stored transfers.
    private val repository = fake<SendMoneyGarvaRenRepository> { name, _ ->
        if (name == "getAllGarvaRen") flowOf(transfers) else error(name)
    }

    private fun search(query: String) = runBlocking {
        GetSendMoneyHistoricalTransfersUseCase(repository, object : DispatcherProvider {}).prepare(query).single()
    }

    @Test
    fun splitsTransfersByDirection() {
        val result = search("")
        assertEquals(listOf("1", "2", "3"), result.getValue(TransferType.ALL).map { it.id })
        assertEquals(listOf("1"), result.getValue(TransferType.EMITTED).map { it.id })
        assertEquals(listOf("2", "3"), result.getValue(TransferType.RECEIVED).map { it.id })
    }

    @Test
    fun queryMatchesNamesWithoutDiacriticsInEveryList() {
        val result = search("lukas")
        assertEquals(listOf("1", "3"), result.getValue(TransferType.ALL).map { it.id })
        assertEquals(listOf("1"), result.getValue(TransferType.EMITTED).map { it.id })
        assertEquals(listOf("3"), result.getValue(TransferType.RECEIVED).map { it.id })
    }
}
