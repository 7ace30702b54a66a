/*
 * Checks how a recent transfer becomes a recent item. The texts and the amount come from the view
 * helper fake, while the logo description is chosen from the BBAN of the recent's IBAN.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import app.sendmoney.mapping.SendMoneyViewHelper
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RecentItemMapperTest {

    /**
     * Returned by getRecentAmount, so the item shows the helper's amount rather than the recent's
     * own amount of one.
     */
    private val shownAmount = AmountModel(BigDecimal("12.50"))

    // The view helper answers only the three calls the mapper makes.
    private val decorator = fake<SendMoneyViewHelper> { name, args ->
        when (name) {
            "formatAmountText" -> "<${args[0]}>"
            "getRecentTransferLabel" -> "label of ${(args[0] as GarvaRenModel).id}"
            "getRecentAmount" -> shownAmount
            else -> throw UnsupportedOperationException(name)
        }
    }

    /**
     * Only the BBAN varies between cases, so the logo description is the only thing the tests
     * steer.
     */
    private fun recent(codBban: String?) = GarvaRenModel(
        id = "r1", creditorName = "Ann", iban = IbanModel("ES", "12", codBban), date = null,
        subject = "rent", paymentType = GarvaRenModel.PaymentType.REALIZED, amount = AmountModel(BigDecimal.ONE),
        isTrusted = true
    )

    @Test
    fun recentTakesTextsFromTheHelperAndTheLogoFromTheBankCode() {
        val item = recent("00891234567890").toRecentItem(decorator, isSelected = true)

        // The angle brackets show that the alias and the subject went through formatAmountText.
        // The date is the helper's recent label for id r1.
        assertEquals("<Ann>", item.alias)
        assertEquals("<rent>", item.subject)
        assertEquals("label of r1", item.date)
        assertEquals(shownAmount, item.amount)
        assertEquals(BankLogoModel.REVOLUT_1.logoDescription, item.logoContentDescription)
        // isSelected comes from the argument and isTrusted from the model.
        assertEquals(true, item.isSelected && item.isTrusted)
    }

    @Test
    fun unknownOrMissingBankCodeHasNoLogoDescription() {
        // A BBAN with no matching bank and a null BBAN both leave the description null instead of
        // failing.
        assertNull(recent("9999000").toRecentItem(decorator, isSelected = false).logoContentDescription)
        assertNull(recent(null).toRecentItem(decorator, isSelected = false).logoContentDescription)
    }
}
