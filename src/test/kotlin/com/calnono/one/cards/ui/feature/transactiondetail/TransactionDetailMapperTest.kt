/*
 * Checks the mapping of a card transaction model into its detail model. The id, concept, operation
 * date and fractionated flag pass through unchanged, while the category is set to NoCategory when
 * categories are available and left null when they are not.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import app.cards.model.DebitCardModel
import card.model2.CardCategory
import card.model2.CardTransactionModel
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TransactionDetailMapperTest {

    /**
     * The card only fills the transaction's card slot; its state is the first enum constant, so no
     * particular state name is assumed.
     */
    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())

    @Test
    fun detailCarriesTheTransactionAndGetsNoCategoryOnlyWhereCategoriesAreAvailable() {
        val transaction = CardTransactionModel(
            "t1", card, "Coffee shop", AmountModel(), operationDate = Date(86_400_000), isFractionated = true
        )

        val detail = transaction.toTransactionDetail(isCategoryAvailable = true)

        assertEquals("t1", detail.id)
        assertEquals("Coffee shop", detail.concept)
        assertEquals(Date(86_400_000), detail.operationDate)
        assertEquals(true, detail.isFractionated)
        assertEquals(CardCategory.NoCategory, detail.categoryModel)
        assertNull(transaction.toTransactionDetail(isCategoryAvailable = false).categoryModel)
    }
}
