/*
 * Checks which navigation shortcuts the transaction-detail use case offers for a card transaction.
 * A fake options source answers two calls by method name. A settled credit-card transaction gets
 * its visible statement shortcuts, and a pending transaction gets the secondary ones whatever its
 * card. Each test goes through `shortcuts`, which blocks until the use case's flow emits its one
 * value.
 */
package com.calnono.one.cards.domain.usecase.transactiondetailv2

import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.session.login.GlobalErrorMapperImpl
import card.model2.CardTransactionModel
import cardoptions.CardOptionKind
import cardoptions.CardOptions
import cardoptions.CardOptionsSource
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCardTransactionShortCutsUseCaseTest {

    /**
     * Wraps an anonymous InternalNavigation with the given name in a NavigationOption, which is
     * AVAILABLE unless another availability is passed.
     */
    private fun option(name: String, availability: AvailabilityType = AvailabilityType.AVAILABLE) =
        NavigationOption(object : InternalNavigation { override val navigationName = name }, availabilityType = availability)
    private val statement = option("STATEMENT")
    private val split = option("SPLIT")
    /**
     * Any method other than the two listed throws with its name, so an unexpected source call
     * fails the test. The statement options also hold a hidden option under CardOptionThree and
     * one under CardOptionOne. Since the credit test expects only `statement`, the use case must
     * keep just CardOptionThree and drop NOT_AVAILABLE_HIDDEN entries.
     */
    private val optionsSource = fake<CardOptionsSource> { n, _ ->
        when (n) {
            "getStatementOptions" -> CardOptions(mapOf(CardOptionKind.CardOptionThree to listOf(statement, option("HIDDEN", AvailabilityType.NOT_AVAILABLE_HIDDEN)),
                CardOptionKind.CardOptionOne to listOf(option("OTHER"))))
            "getSecondaryOptions" -> CardOptions(mapOf(CardOptionKind.CardOptionThree to listOf(split)))
            else -> error(n)
        }
    }

    /**
     * `single()` throws unless the flow emits exactly one value, so an extra or missing emission
     * fails the test too.
     */
    private fun shortcuts(transaction: CardTransactionModel) = runBlocking {
        GetCardTransactionShortCutsUseCase(object : DispatcherProvider {}, optionsSource, GlobalErrorMapperImpl()).prepare(transaction).single()
    }

    @Test
    fun creditCardTransactionGetsItsVisibleStatementShortcuts() {
        // Takes whichever card state comes first; the expectation does not depend on it.
        val card = CreditCardModel("c1", null, "1234", null, null, null, CardState.values().first())
        assertEquals(listOf(statement), shortcuts(CardTransactionModel("t1", card, "Shop", AmountModel())))
    }

    @Test
    fun pendingTransactionGetsSecondaryShortcutsWhateverTheCard() {
        val card = DebitCardModel("c2", null, "5678", null, null, null, CardState.values().first())
        // A debit card with a pending flag still gets the secondary options, so the pending flag
        // decides before the card type does.
        assertEquals(listOf(split), shortcuts(CardTransactionModel("t2", card, "Shop", AmountModel(), isPendingTransaction = true)))
    }
}
