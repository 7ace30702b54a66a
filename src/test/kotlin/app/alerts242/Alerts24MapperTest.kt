/*
 * Checks the alerts-24 mapper from its factory on DTOs parsed by Gson. Products become models
 * typed by their kind. An account also gets the debit cards whose related account number equals
 * the product number, while a savings product gets null. Subscriptions become models that keep the
 * stored event status and read the parameter's type, value and allowed values. Mapping the models
 * back to DTOs sets each event status from the channels instead.
 */
package app.alerts242

import alerts24.model.Alerts24CardModel
import alerts24.model.Alerts24NameModel
import alerts24.model.Alerts24ProductIdModel
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionsDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetAlerts24NotificationProductsResponseDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24ProductTypeModel
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionParameterType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class Alerts24MapperTest {

    private val gson = Gson()
    private val mapper = Alerts24MapperFactory.get()

    /**
     * Builds a card from JSON that varies only the type, related account and masked PAN. The
     * virtual PAN is "v" plus the PAN, and the product code V1 reappears in the expected image
     * path.
     */
    private fun card(type: String, account: String, pan: String) = gson.fromJson(
        """{"type":"$type","productCode":"V1","maskedPan":"$pan","virtualPan":"v$pan","name":{"userDefined":"Moja"},
           "relatedAccountData":{"accountNo":"$account"}}""",
        PolandCardDTO::class.java
    )

    @Test
    fun `an account lists the debit cards of its number, a savings product no cards`() {
        val products = gson.fromJson(
            """{"products":[
                 {"number":"PL1","accountId":{"id":"A1","systemId":7},"productName":{"description":"Konto","userDefined":""},
                  "currencyCode":"PLN","kind":"OTHER"},
                 {"number":"PL2","accountId":{"id":"A2","systemId":7},"productName":{"description":"Oszczednosci","userDefined":""},
                  "currencyCode":"PLN","kind":"SAVINGS"}]}""",
            GetAlerts24NotificationProductsResponseDTO::class.java
        )
        // Only the first card qualifies: the second is CREDIT, and the third is tied to PL9, not
        // PL1.
        val cards = listOf(card("DEBIT", "PL1", "1111"), card("CREDIT", "PL1", "2222"), card("DEBIT", "PL9", "3333"))

        // The destructuring relies on the mapper keeping the DTO's product order.
        val (account, savings) = mapper.toProductsModel(products, cards).products

        assertEquals(Alerts24ProductIdModel("A1", 7), account.id)
        assertEquals(Alerts24ProductTypeModel.ACCOUNT, account.type)
        // The expected image path is built around the card's product code V1.
        assertEquals(listOf(Alerts24CardModel(Alerts24NameModel("", "Moja"), "1111", "v1111", "RWD/tarjetas/V1m.png")), account.relatedCards)
        assertEquals(Alerts24ProductTypeModel.SAVING, savings.type)
        // A savings product has null cards, not an empty list.
        assertNull(savings.relatedCards)
    }

    @Test
    fun `a subscription keeps the stored status and is sent back with the status its channels give`() {
        val dto = gson.fromJson(
            """{"subscriptions":[
                 {"number":"PL1","accountId":{"id":"A1","systemId":7},"stamp":3,
                  "event":{"description":"Uznanie","type":4,"status":"DELETED","parameter":{"type":"AMOUNT","value":"50.0","allowedValues":[10,50]}},
                  "channels":{"email":false,"sms":true,"push":false}},
                 {"number":"PL1","event":{"description":"Logowanie","type":5,"status":"ACTIVE"},
                  "channels":{"email":false,"sms":false,"push":false}}]}""",
            Alerts24SubscriptionsDTO::class.java
        )

        val (credit, login) = mapper.toSubscriptionModels(dto)

        assertEquals("DELETED", credit.status)
        assertEquals(Alerts24SubscriptionParameterType.AMOUNT, credit.parameterType)
        // The stored "50.0" comes out as "50", with its zero fraction dropped.
        assertEquals("50", credit.parameterValue)
        // The JSON allowed values become Longs.
        assertEquals(listOf(10L, 50L), credit.parameterAllowedValues)
        // The login event has no parameter object, so its type is null.
        assertNull(login.parameterType)
        // The stored status is not echoed. The credit event was DELETED but has SMS on, so it goes
        // out ACTIVE. The login event was ACTIVE with every channel off, so it goes out DELETED.
        assertEquals(listOf("ACTIVE", "DELETED"), mapper.toSubscriptionsDto(listOf(credit, login)).subscriptions.map { it.event.status })
    }
}
