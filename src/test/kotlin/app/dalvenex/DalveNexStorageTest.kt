/*
 * Wires GetCardsAccessTypeUseCase and GetCardTransactionsCarouselDataUseCase to one shared
 * DalveNexStorage. It checks that the access type chosen by the first use case steers only the
 * next carousel load. Each gateway fake records its name when getCardTransactions is called and
 * returns a failure, so the test sees which gateway each load used without needing any data.
 */
package app.dalvenex

import app.access2.AccessTypeStore
import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.cards.domain.usecase.GetCardsAccessTypeUseCase
import com.calnono.one.cards.domain.usecase.transactiondetail.GetCardTransactionsCarouselDataUseCase
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import cards.operative2.NorviVanGateway
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DalveNexStorageTest {

    private val asked = mutableListOf<String>()

    /**
     * Every other member of the fake returns null.
     */
    private fun gateway(name: String) = fake<NorviVanGateway> { member, _ ->
        if (member == "getCardTransactions") asked += name
        if (member == "getCardTransactions") Result2.Failure(Unit) else null
    }

    @Test
    fun aRelatedTransactionOpensTheCarouselOnTheRelatedGatewayOnce() = runBlocking {
        // Both use cases get this same storage instance; sharing it is how the access type reaches
        // the carousel.
        val storage = DalveNexStorage_Provider.newStorage(MapCacheStore())
        val io = UnconfinedIoDispatchers
        val carousel = GetCardTransactionsCarouselDataUseCase(
            gateway("card"), gateway("pending"), gateway("related"), gateway("fee"), gateway("easyPay"),
            storage, fake<SettingsStore> { _, _ -> false }, io,
        )
        // This store answers TO_RELATED_CARD_TRANSACTIONS to every call.
        val accessType = fake<AccessTypeStore> { _, _ -> CardAccessType.TO_RELATED_CARD_TRANSACTIONS }

        assertEquals(CardAccessType.TO_RELATED_CARD_TRANSACTIONS, GetCardsAccessTypeUseCase(accessType, storage, io).prepare(Unit).single())
        carousel.prepare(Unit).single()
        // the source is taken when read, so the next carousel falls back to the card's own transactions
        carousel.prepare(Unit).single()
        // The first load used the related gateway and the second the card gateway; gateway
        // failures still let each flow emit its single value.
        assertEquals(listOf("related", "card"), asked)
    }
}
