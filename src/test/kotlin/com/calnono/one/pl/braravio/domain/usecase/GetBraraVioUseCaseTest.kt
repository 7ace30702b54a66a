/*
 * Checks that the use case reads the summary from the operative data source and turns each summary
 * item into a single-account model through BraraVioMapper, and that a failed summary is passed on
 * unchanged.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.braravio.mapping.BraraVioMapper
import app.braravio.model.AccountLastTransactionBrief
import app.braravio.model.BraraVioAccountItem
import app.braravio.model.BraraVioAccountsModel
import app.braravio.model.BraraVioEvent
import app.core.result.Result2
import app.operations2.OperativeDataSource
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.braravio.domain.model.BalanceType
import com.calnono.one.pl.braravio.domain.model.BraraVioSingleAccountModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetBraraVioUseCaseTest {

    private fun resultWith(summary: Result2<BraraVioAccountsModel, BraraVioEvent>) = runBlocking {
        // The fake answers only getSummary, so the use case must not call anything else on the
        // source.
        val source = fake<OperativeDataSource> { n, _ ->
            if (n == "getSummary") summary else error(n)
        }
        val dispatchers = UnconfinedDispatchers
        GetBraraVioUseCase(source, BraraVioMapper(), dispatchers).prepare(Unit).single()
    }

    @Test
    fun `each account keeps only the value of its balance type and its last transaction`() {
        // Bills holds an exact amount of 120 and a last transaction "Rent" for 80; Holidays holds
        // a 15 percentage and no last transaction.
        val summary = BraraVioAccountsModel(
            listOf(
                BraraVioAccountItem("Bills", "PLN", BalanceType.EXACT_AMOUNT, BigDecimal("120"), AccountLastTransactionBrief("Rent", BigDecimal("80"))),
                BraraVioAccountItem("Holidays", "PLN", BalanceType.PERCENTAGE, BigDecimal("15"), null),
            )
        )
        // The balance type decides which slot receives the value. Bills gives 120 as the amount
        // and null as the percentage, and Holidays gives a null amount and 15 as the percentage.
        // The last transaction is split into title and amount, and both are null when it is
        // missing.
        assertEquals(
            Result2.Success(
                listOf(
                    BraraVioSingleAccountModel("Bills", BigDecimal("120"), null, "Rent", BigDecimal("80"), "PLN"),
                    BraraVioSingleAccountModel("Holidays", null, BigDecimal("15"), null, null, "PLN"),
                )
            ),
            resultWith(Result2.Success(summary))
        )
        // A Dismissed failure comes back as the same failure, with no mapping applied.
        assertEquals(Result2.Failure(BraraVioEvent.Dismissed), resultWith(Result2.Failure(BraraVioEvent.Dismissed)))
    }
}
