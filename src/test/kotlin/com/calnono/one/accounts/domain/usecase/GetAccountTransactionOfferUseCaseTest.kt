/*
 * Drives GetAccountTransactionOfferUseCase against an in-memory GartaZaRepository. The fake logs
 * each write and read in order and keeps the rules and locations it is given. The tests check that
 * rules and locations are written before the offer is read, which rule values come from the
 * transaction, and how indexLocation narrows the location's list.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import app.account2.AccountModel
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import telvera.GartaZaRepository

class GetAccountTransactionOfferUseCaseTest {

    /**
     * Its value matches the only key getLocations returns, so the use case finds the three-entry
     * list for it.
     */
    private val location = object : GartaZaLocation {
        override val value = "TX_DETAIL"
        override fun hasBanner() = false
    }
    /**
     * Records the order of repository calls; only rule updates, location updates and offer reads
     * append to it.
     */
    private val calls = mutableListOf<String>()
    private var rules: Map<String, Any>? = null
    private var locations: Map<String, List<String>>? = null

    private val repository = object : GartaZaRepository {
        override fun updateRules(rules: Map<String, Any>) { calls += "rules"; this@GetAccountTransactionOfferUseCaseTest.rules = rules }
        override fun getOffer(offerId: String): Offer? = null
        override fun requestLocation(location: GartaZaLocation) = Unit
        // Always the same three entries, so each prepare call starts again from a, b, c.
        override fun getLocations() = mapOf("TX_DETAIL" to listOf("a", "b", "c"))
        override fun dismissOffer(offerId: String) = Unit
        override fun updateLocations(locations: Map<String, List<String>>?, reload: Boolean) {
            calls += "locations"; this@GetAccountTransactionOfferUseCaseTest.locations = locations
        }
        // Always answers Offer("o1") and logs the read, so the offer's id shows the value was
        // passed through.
        override fun getOfferForLocation(gartaZaLocation: GartaZaLocation): Offer? { calls += "read"; return Offer("o1") }
        override fun reset() = Unit
    }

    /**
     * The DispatcherProvider overrides nothing, so the interface's own defaults are used.
     */
    private val useCase = GetAccountTransactionOfferUseCase(
        AccountTransactionSource.AccountTransactionSourceImpl(), AccountTransactionSource.AccountTransactionSourceImpl(),
        repository, object : DispatcherProvider {}
    )

    /**
     * The alias, description and amount here are the values that show up in the rules map below.
     */
    private val transaction = AccountTransactionModel(
        id = "t1", accountModel = AccountModel(id = "a1", alias = "main", availableBalance = null),
        description = "Shop", concept = null, amount = AmountModel(BigDecimal("12.50")),
        operationDate = null, valueDate = null, availableBalance = null
    )

    @Test
    fun `rules and the chosen location are written before the offer is read`() = runBlocking {
        val offer = useCase.prepare(
            GetAccountTransactionOfferUseCase.Input(AccountTransactionScreenType.TRANSACTION, transaction, location, 1)
        ).single()

        assertEquals("o1", offer?.id)
        assertEquals(listOf("rules", "locations", "read"), calls)
        // Worked values: alias "main" becomes "\"MAIN\"" (upper-cased and quoted), description
        // "Shop" becomes "\"Shop\"" (quoted only), the amount stays the BigDecimal 12.50, and CMDS
        // is 0 for this transaction.
        assertEquals(mapOf("CMDA" to "\"MAIN\"", "CMDS" to 0, "CMDD" to "\"Shop\"", "CMDI" to BigDecimal("12.50")), rules)
        // Index 1 of a, b, c keeps only "b".
        assertEquals(mapOf("TX_DETAIL" to listOf("b")), locations)
    }

    @Test
    fun `an index past the end narrows the location to nothing, a negative one keeps all`() = runBlocking {
        // Index 3 equals the list size, one past the last entry.
        val input = GetAccountTransactionOfferUseCase.Input(AccountTransactionScreenType.TRANSACTION, transaction, location, 3)
        useCase.prepare(input).single()
        // Past the end gives an empty list for the key, not an error.
        assertEquals(mapOf("TX_DETAIL" to emptyList<String>()), locations)
        // Each prepare overwrites the stored locations, so the next assertion sees only this
        // second call.
        useCase.prepare(input.copy(indexLocation = -1)).single()
        assertEquals(mapOf("TX_DETAIL" to listOf("a", "b", "c")), locations)
    }
}
