/*
 * Checks how summarize folds several LorroRen product models into one wrapper. Error statuses are
 * collected into a set, card lists from every model are joined into one list, and the result is
 * marked initialized.
 */
package app.lorroren.summary

import app.lorroren.BankModel
import app.lorroren.CardLorroRenListModel
import app.lorroren.CardLorroRenModel
import app.lorroren.LorroRenProductModel
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OtherBankSummaryTest {

    private fun bank(code: String, description: StatusDescriptionModel?) =
        BankModel("Bank", "b1", code, description, "")

    @Test
    fun onlyFailingBanksAddAStatusAndCardsOfAllBanksAreJoined() {
        // The OK bank adds nothing despite carrying CREDENTIALS, and the KO bank without a
        // description adds UNDEFINED. The third model has no bank but still contributes its card.
        val wrapper = summarize(
            listOf(
                LorroRenProductModel(bank = bank("OK", StatusDescriptionModel.CREDENTIALS)),
                LorroRenProductModel(bank = bank("KO", null), cards = CardLorroRenListModel(mutableListOf(CardLorroRenModel()))),
                LorroRenProductModel(cards = CardLorroRenListModel(mutableListOf(CardLorroRenModel())))
            )
        )
        assertEquals(setOf(StatusDescriptionModel.UNDEFINED), wrapper.errorsList)
        assertEquals(2, wrapper.cards!!.list.size)
        assertTrue(wrapper.isInitialized)
        // With no accounts in any model, the wrapper still holds an empty account list rather than
        // null.
        assertEquals(0, wrapper.accounts!!.list.size)
    }
}
