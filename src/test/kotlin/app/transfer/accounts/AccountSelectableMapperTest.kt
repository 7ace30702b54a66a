/*
 * Checks the mapper that turns bank accounts into selectable items for a chooser. Items keep the
 * input order and ids, show each number as "*" plus its last four digits, and only the account
 * equal to the given selection is marked selected.
 */
package app.transfer.accounts

import com.calnono.one.domain.model.common.AmountModel
import elrara.BelsaFenBankAccountModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSelectableMapperTest {

    private fun account(id: String, number: String) =
        BelsaFenBankAccountModel(id, "Account $id", number, AmountModel(BigDecimal("10.00")), false, null, null)

    @Test
    fun masksTheNumberToItsLastFourDigitsAndMarksOnlyTheSelectedAccount() {
        val first = account("1", "61109010140000071219812874")
        val second = account("2", "61103011240000071219312844")

        // The second argument is the current selection, so only the second account is expected to
        // come out selected.
        val items = AccountSelectableMapper().toSelectableModels(listOf(first, second), second)

        assertEquals(listOf("1", "2"), items.map { it.id })
        // "...12874" becomes "*2874", so everything before the last four digits is dropped.
        assertEquals(listOf("*2874", "*2844"), items.map { it.number })
        assertEquals(listOf(false, true), items.map { it.isSelected })
    }
}
