package torlatra

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The card network id that a card's virtual PAN is pushed to the wallet with, from the resolver its provider gives:
 * a "4" prefix is Visa (4), "5" and "6" are Mastercard (3); any other prefix, or no PAN at all, is refused.
 */
class CardNetworkResolverTest {
    private val resolver = CardNetworkResolverProvider.get()

    @Test
    fun theFirstDigitOfTheVirtualPanChoosesTheNetwork() {
        assertEquals(4, resolver.resolveNetworkId("4111111111111111"))
        assertEquals(3, resolver.resolveNetworkId("5500000000000004"))
        assertEquals(3, resolver.resolveNetworkId("6011000000000004"))
    }

    @Test
    fun otherPrefixesAndAnEmptyPanAreRefused() {
        val error = assertThrows(IllegalArgumentException::class.java) { resolver.resolveNetworkId("3700000000000002") }
        assertEquals("Card with 3700000000000002 is not supported", error.message)
        assertThrows(IllegalArgumentException::class.java) { resolver.resolveNetworkId("") }
    }
}
