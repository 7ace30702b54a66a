/*
 * Checks that two credit cards sharing related account "22" merge into one model. The model's name
 * joins the card names with ", " in input order. Its funds are those of the card marked main,
 * which here comes first.
 */
package mappers

import app.currency2.zloty
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandAccountsMapperMainCardTest {

    /**
     * Builds amount JSON whose currency code is "PLN". The mapper turns this into zloty.
     */
    private fun amount(value: String) = """{"value": $value, "currencyCode": {"code": "PLN"}}"""

    @Test
    fun mergedCreditCardsKeepTheMainCardsFundsWhenTheMainCardComesFirst() {
        val pg = Gson().fromJson(
            """{
              "cards": [
                {"type": "CREDIT", "name": {"userDefined": "Silver"}, "relatedAccountData": {"accountNo": "22"}, "main": true,
                 "availableBalance": ${amount("50")}},
                {"type": "CREDIT", "name": {"userDefined": "Gold"}, "relatedAccountData": {"accountNo": "22"}, "main": false,
                 "availableBalance": ${amount("1")}}]
            }""",
            PolandPGDTO::class.java
        )

        val models = PolandAccountsMapper().toAccountModels(pg)

        // Two cards give one model, named "Silver, Gold" in the order they arrived.
        assertEquals(listOf("Silver, Gold"), models.map { it.name })
        assertEquals(AmountModel(BigDecimal("50"), zloty), models[0].availableFunds)
    }
}
