/*
 * Checks that CardTransactionsUrlProvider reads the base from CommonApiUrlProvider on every call.
 * base is a var that the stub returns, so swapping it mid-test has to change the next URL built.
 */
package cards.omni

import api.CommonApiUrlBaseDTO
import api.CommonApiUrlProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class CardTransactionsUrlProviderTest {

    private var base = CommonApiUrlBaseDTO(omniUrlBase = "https://omni.test", rtoUrlBase = "https://rto.test")
    private val provider = CardTransactionsUrlProvider(object : CommonApiUrlProvider {
        override fun getCommonApiUrlBase() = base
    })

    @Test
    fun cardTransactionUrlsAreBuiltOnTheCurrentOmniBase() {
        assertEquals("https://omni.test/pagesp/gln/v4/card_transactions/C1/transactions/T9", provider.getCardTransactionUrl("C1", "T9"))
        base = CommonApiUrlBaseDTO(omniUrlBase = "https://omni2.test")
        assertEquals("https://omni2.test/channel_cards", provider.channelCardsUrl)
    }
}
