package com.calnono.one.sendmoney.domain.usecase.home

import app.core.result.Result2
import app.survey.error.SurveyError
import beneficiary.Beneficiary
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import garnorex.ProductRouter
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests

class SetSelectedFavouriteUseCaseTest {

    @Test
    fun aFavouriteIsSelectedOnlyWhenItsPayeeValidates() {
        val (valid, refused) = listOf("p1", "p2").map { Beneficiary(it, "Anna", "Anna", BankIdentifierModelType.IBAN, "PL61109010140000071219812874", "Anna",
            CurrencyModel.ZLOTY, isTrusted = false, isBankLogoVisible = true) }
        val selected = mutableListOf<Any?>()
        val useCase = SetSelectedFavouriteUseCase(
            fake<SendMoneyHomeRequests> { n, a -> check(n == "validatePayee"); if (a[0] == valid) Result2.Success(true) else Result2.Failure(SurveyError.GenericError) },
            fake<ProductRouter> { n, a -> check(n == "add"); selected += a[0] },
            UnconfinedDispatchers,
        )
        fun select(payee: Beneficiary) = runBlocking { useCase.prepare(SetSelectedFavouriteUseCase.SetSelectedFavouriteInput(payee)).single() }

        assertEquals(Result2.Success(true), select(valid))
        assertEquals(Result2.Failure(SurveyError.GenericError), select(refused))
        assertEquals(listOf(valid), selected)
    }
}
