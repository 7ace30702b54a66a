package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import java.math.BigDecimal
import java.util.GregorianCalendar
import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyGarvaRenRepository

/**
 * The transfer history, built by its factory over the send-money repository: sent, received or all transfers are
 * read from their own source (all of them as a history query), every list the source gives is merged, and the history runs newest first, then larger
 * amounts first, then by creditor name.
 */
class GetLisboaGarvaRenUseCaseTest {

    private val may6 = GregorianCalendar(2024, 4, 6).time
    private val may2 = GregorianCalendar(2024, 4, 2).time

    private fun transfer(id: String, creditor: String, date: java.util.Date, amount: String) =
        GarvaRenModel(id, creditor, IbanModel("PL", "61"), date, null, null, AmountModel(BigDecimal(amount)))

    private val asked = mutableListOf<String>()
    private val repository = Provider {
        fake<SendMoneyGarvaRenRepository> { name, args ->
            asked += name + args.toList()
            when (name) {
                "getGarvaRenRealized" -> flowOf(listOf(transfer("s1", "Zoe", may2, "10")))
                "observeGarvaRen" -> flowOf(listOf(transfer("r1", "Ann", may6, "5")))
                "getAllGarvaRen" -> flowOf(
                    listOf(transfer("a", "Bob", may2, "50"), transfer("b", "Carl", may6, "20")),
                    listOf(transfer("c", "Adam", may6, "20"), transfer("d", "Dora", may6, "120")),
                )
                else -> error(name)
            }
        }
    }

    private fun history(type: TransferType) = runBlocking {
        GetLisboaGarvaRenUseCaseFactory.create(repository, Provider<DispatcherProvider> { UnconfinedIoDispatchers }).get().prepare(type).single().map { it.id }
    }

    @Test
    fun theHistoryRunsNewestFirstThenLargerAmountsThenByCreditor() {
        assertEquals(listOf("d", "c", "b", "a"), history(TransferType.ALL))
        assertEquals(listOf("getAllGarvaRen[true]"), asked)
    }

    @Test
    fun sentAndReceivedTransfersAreReadFromTheirOwnSource() {
        assertEquals(listOf("s1"), history(TransferType.EMITTED))
        assertEquals(listOf("r1"), history(TransferType.RECEIVED))
        assertEquals(listOf("getGarvaRenRealized[null]", "observeGarvaRen[]"), asked)
    }
}
