/*
 * Checks how GetCardTransactionGartaZaUseCase turns one card transaction into GartaZa rules and
 * narrows the offers listed under its location. The Repository stub keeps whatever updateRules and
 * updateLocations receive and reports two offers under CARD_TRANSACTION. Each test reads the stub
 * only after the prepared flow has been collected in full.
 */
package com.calnono.one.cards.domain.usecase.gartaza

import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class GetCardTransactionGartaZaUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private val location = object : GartaZaLocation {
        override val value = "CARD_TRANSACTION"
        override fun hasBanner() = false
    }

    /**
     * Only getLocations supplies data; the other members return null or do nothing, so the rules
     * and locations the stub keeps come from the use case alone.
     */
    private class Repository : GartaZaRepository {
        var rules: Map<String, Any>? = null
        var updated: Map<String, List<String>>? = null
        override fun updateRules(rules: Map<String, Any>) { this.rules = rules }
        override fun getOffer(offerId: String): Offer? = null
        override fun requestLocation(location: GartaZaLocation) = Unit
        override fun getLocations() = mapOf("CARD_TRANSACTION" to listOf("offer-a", "offer-b"))
        override fun dismissOffer(offerId: String) = Unit
        override fun updateLocations(locations: Map<String, List<String>>?, reload: Boolean) { updated = locations }
        override fun getOfferForLocation(gartaZaLocation: GartaZaLocation): Offer? = null
        override fun reset() = Unit
    }

    /**
     * run builds a fresh Repository for each call, so one run's recorded values never reach the
     * next; alias defaults to "my card".
     */
    private fun run(index: Int?, alias: String? = "my card"): Repository = Repository().also { repository ->
        val request = GetCardTransactionGartaZaUseCase.GartaZaTransactionRequest(
            description = "Coffee shop", amount = BigDecimal("4.50"), cardType = CoreCardTypeModel.CREDIT,
            cardAlias = alias, indexLocation = index
        )
        runBlocking {
            GetCardTransactionGartaZaUseCase(dispatchers, repository)
                .prepare(GetCardTransactionGartaZaUseCase.Input(request, location)).toList()
        }
    }

    @Test
    fun `the transaction becomes quoted rules and only the offer at its index is kept`() {
        val repository = run(index = 1)

        // indexLocation 1 picks the second entry of offer-a and offer-b, which leaves only offer-b
        // under the same location key.
        assertEquals(mapOf("CARD_TRANSACTION" to listOf("offer-b")), repository.updated)
        // Text values are upper-cased and wrapped in double quotes, the CREDIT card type becomes
        // the quoted word credito, and the amount stays an unquoted BigDecimal of 4.50.
        assertEquals(
            mapOf("TMDA" to "\"MY CARD\"", "TMDT" to "\"credito\"", "TMDD" to "\"COFFEE SHOP\"", "TMDI" to BigDecimal("4.50")),
            repository.rules
        )
    }

    @Test
    fun `no index keeps every offer and an index past the end keeps none`() {
        assertEquals(mapOf("CARD_TRANSACTION" to listOf("offer-a", "offer-b")), run(index = null).updated)
        // A null index leaves both offers in place, while index 2 is past the end of a two-offer
        // list, so the key stays but its list is empty instead of the call failing.
        assertEquals(mapOf("CARD_TRANSACTION" to emptyList<String>()), run(index = 2).updated)
    }
}
