/*
 * Maps one parsed response of accounts, cards and savings into account models. The models come out
 * as accounts first, then merged credit cards, then savings. Credit cards that share a related
 * account merge into one model. That model takes the main card's funds, even when the main card is
 * listed second.
 */
package mappers

import app.currency2.zloty
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandAccountsMapperTest {

    private fun amount(value: String) = """{"value": $value, "currencyCode": {"code": "PLN"}}"""

    /**
     * Gives one card of each kind that gets dropped: a debit card ("33") and a GOAL saving ("55").
     */
    private val pg = Gson().fromJson(
        """{
          "accounts": [{"number": "11", "name": {"userDefined": "Main"}, "bankId": 7, "defaultForPayments": true,
                        "availableFunds": ${amount("100")}}],
          "cards": [
            {"type": "CREDIT", "name": {"userDefined": "Gold"}, "relatedAccountData": {"accountNo": "22"}, "main": false,
             "availableBalance": ${amount("1")}},
            {"type": "CREDIT", "name": {"userDefined": "Silver"}, "relatedAccountData": {"accountNo": "22"}, "main": true,
             "availableBalance": ${amount("50")}},
            {"type": "DEBIT", "name": {"userDefined": "Debit"}, "relatedAccountData": {"accountNo": "33"}}],
          "savings": [
            {"number": "44", "name": {"userDefined": "Pot"}, "type": "SAVINGS", "currentBalance": ${amount("5")}},
            {"number": "55", "name": {"userDefined": "Goal"}, "type": "GOAL", "currentBalance": ${amount("6")}}]
        }""",
        PolandPGDTO::class.java
    )

    @Test
    fun accountsThenMergedCreditCardsThenSavings() {
        val models = PolandAccountsMapper().toAccountModels(pg)

        // Neither the debit card nor the GOAL saving produces a model, so three models remain.
        assertEquals(listOf("11", "22", "44"), models.map { it.id })
        val account = models[0]
        // These four values come straight from the account JSON: name, number, default-for-payment
        // flag and bank id.
        assertEquals(listOf<Any?>("Main", "11", true, 7), listOf(account.name, account.number, account.isDefaultForPayment, account.bankId))
        assertEquals(AmountModel(BigDecimal("100"), zloty), account.availableFunds)
        // The name follows input order, Gold then Silver, while the funds (50) come from Silver,
        // the main card.
        assertEquals("Gold, Silver", models[1].name)
        assertEquals(AmountModel(BigDecimal("50"), zloty), models[1].availableFunds)
        // A savings model is never default for payment here, because its JSON has no such field.
        assertEquals(false, models[2].isDefaultForPayment)
    }
}
