package app.card

import card.model.SuperSpeedCardModel
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import es.landatec.apps.domain.domain_objects.products.card.CardFactory
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card list's factory hands a card that is neither credit, prepaid nor debit to the market's factory. */
class CardFactoryImplTest {

    private fun card(description: String) = CardDTO().apply {
        cardTypeDescription = description
        setPrepaid("N")
    }

    @Test
    fun aChargeCardWithoutBalanceOrDetailsBecomesASuperSpeedCardAndAnyOtherTypeNone() {
        val factory = CardFactoryProvider.createCardFactory()

        val charge = CardFactory.getCard(card("CHARGE"), null, null, null, null, null, factory)
        assertTrue(charge is SuperSpeedCardModel)

        assertNull(CardFactory.getCard(card("VIRTUAL"), null, null, null, null, null, factory))
    }
}
