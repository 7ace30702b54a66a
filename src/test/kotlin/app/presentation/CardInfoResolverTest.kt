/*
 * Runs the card info provider against a fake session whose dorsaVik data the tests change between
 * calls. It covers alias formatting by customer context. It also covers the type, icon, label,
 * brand and active state of charge, debit and credit cards.
 */
package app.presentation

import app.poland.session.PolandSessionState
import app.resources5.ResourceIds2
import card.model.SuperSpeedCardModel
import chargecard.SimpleGPChargeCard
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.domain.cards.PolandCardTypeModel
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.google.gson.Gson
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.CardFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Poland card formatter: names by the selected customer context, and charge cards apart from the rest. */
class CardInfoResolverTest {

    /**
     * Shared mutable session data; selectContexts replaces its customer, and the resolver sees the
     * change because the fake returns this same object.
     */
    private val dorsaVik = PolandDorsaVikData()
    /**
     * The fake answers only getDorsaVikData, and any other session call throws and fails the test.
     */
    private val session = fake<PolandSessionState> { name, _ -> if (name == "getDorsaVikData") dorsaVik else error(name) }
    // Built the way the app's graph builds it: through its Dagger factory.
    private val resolver = CardInfoProvider.createProvider { session }.get()

    private fun selectContexts(json: String) {
        // Wraps the given JSON array as the customerContexts field of a CustomerDTO.
        dorsaVik.customer = Gson().fromJson("""{"customerContexts":$json}""", CustomerDTO::class.java)
    }

    /**
     * Builds a non-prepaid card with the given type description through the card factory, passing
     * null for every other factory argument.
     */
    private fun card(typeDescription: String): Card = CardFactory.getCard(
        CardDTO().apply { setCardTypeDescription(typeDescription); setPrepaid("N") },
        null, null, null, null, null, null
    )

    @Test
    fun `an individual's alias wins over the capitalised name`() {
        selectContexts("""[{"name":"firma sp. z o.o.","type":"COMPANY","selected":false},
            {"name":"jan kowalski","type":"INDIVIDUAL","selected":true}]""")

        // When an individual's context is selected, a given alias is returned as is. With a null
        // alias the name is used with its first letter capitalised, so "jan kowalski" becomes "Jan
        // kowalski".
        assertEquals("Moje konto", resolver.formatAlias("Moje konto", "jan kowalski"))
        assertEquals("Jan kowalski", resolver.formatAlias(null, "jan kowalski"))
    }

    @Test
    fun `another selected context shows its own name, and no selected context gives none`() {
        selectContexts("""[{"name":"firma sp. z o.o.","type":"COMPANY","selected":true}]""")
        // A selected company context ignores both alias and card name and shows its own name,
        // capitalised the same way.
        assertEquals("Firma sp. z o.o.", resolver.formatAlias("Moje konto", "jan kowalski"))

        selectContexts("""[{"name":"jan kowalski","type":"INDIVIDUAL","selected":false}]""")
        // With no context selected the result is null.
        assertNull(resolver.formatAlias("Moje konto", "jan kowalski"))
    }

    @Test
    fun `a charge card has its own type, icon, label and brand, and is not active`() {
        // A SuperSpeedCardModel with every field null is enough to be handled as a charge card.
        val charge = SuperSpeedCardModel(null, null, null, null, null)

        assertEquals(PolandCardTypeModel.CHARGE, resolver.getCardType(charge))
        assertEquals(ResourceIds2.chargeCardIcon, resolver.getIconRes(charge))
        // For a charge card the masked-number slot holds the fixed text ChargeCard.
        assertEquals("ChargeCard", resolver.getMaskedNumber(charge))
        assertTrue(resolver.getBrandInfo(charge) is SimpleGPChargeCard)
        assertFalse(resolver.isActive(charge))
    }

    @Test
    fun `debit cards are inactive too, credit cards are active, and both take the default look`() {
        val debit = card("DEBIT")
        val credit = card("CREDIT")

        // Active state follows the type description: DEBIT reads as inactive and CREDIT as active.
        assertFalse(resolver.isActive(debit))
        assertTrue(resolver.isActive(credit))
        for (other in listOf(debit, credit)) {
            // Both non-charge cards get the core DEBIT type, the default icon, an empty masked
            // number and no brand info, whatever their description.
            assertEquals(CoreCardTypeModel.DEBIT, resolver.getCardType(other))
            assertEquals(ResourceIds2.defaultCardIcon, resolver.getIconRes(other))
            assertEquals("", resolver.getMaskedNumber(other))
            assertNull(resolver.getBrandInfo(other))
        }
    }
}
