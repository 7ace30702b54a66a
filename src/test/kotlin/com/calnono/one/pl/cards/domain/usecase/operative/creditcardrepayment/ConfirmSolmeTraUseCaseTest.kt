/*
 * Checks that confirming a repayment reads the current selection from the payment selector and
 * submits it together with the title given in the input. The selector's answer must be emitted
 * unchanged, even when it is a refusal.
 */
package com.calnono.one.pl.cards.domain.usecase.operative.creditcardrepayment

import app.core.result.Result2
import cards.repayment.model.RepaymentOptionModel
import cards.repayment.model.RepaymentStep
import cards.repayment.model.SolmeTraAccountModel
import cards.repayment.model.SolmeTraCardModel
import cards.repayment.model.SolmeTraSelectionModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.cards.domain.model.operative.creditcardrepayment.SolmeTraTypeModel
import com.calnono.one.domain.model.common.AmountModel
import java.util.Calendar
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.PaymentSelector

class ConfirmSolmeTraUseCaseTest {

    @Test
    fun `the current selection is submitted with the input's title and the answer is emitted as is`() {
        val account = SolmeTraAccountModel("1", "Main", "PL10", AmountModel(), null, true)
        val card = SolmeTraCardModel(
            "vpan", "**12", "Card", AmountModel(), AmountModel(), AmountModel(), account, false
        )
        val selection = SolmeTraSelectionModel(
            card, account, RepaymentOptionModel(SolmeTraTypeModel.FULL, AmountModel(), true), Calendar.getInstance()
        )
        // A failure is used as the answer so the test can show that a refusal is emitted as is
        // rather than turned into an error.
        val refused: Result2<app.common.kotlin.Unit, RepaymentStep> = Result2.Failure(RepaymentStep.AmountStep)
        var submitted: List<Any?>? = null
        // The fake records the arguments of submitTransaction and rejects any name other than
        // getSelection or submitTransaction.
        val selector = fake<PaymentSelector> { n, a ->
            when (n) {
                "getSelection" -> selection
                "submitTransaction" -> refused.also { submitted = a.toList() }
                else -> error(n)
            }
        }
        val dispatchers = UnconfinedDispatchers

        val results = runBlocking {
            // toList gathers every emission, so the assertion below also proves that exactly one
            // result is emitted.
            ConfirmSolmeTraUseCase(selector, dispatchers).prepare(ConfirmSolmeTraUseCase.Input("Card repayment")).toList()
        }

        // Arguments go in this order: the selection read from the selector, then the title from
        // Input.
        assertEquals(listOf(selection, "Card repayment"), submitted)
        assertEquals(listOf(refused), results)
    }
}
