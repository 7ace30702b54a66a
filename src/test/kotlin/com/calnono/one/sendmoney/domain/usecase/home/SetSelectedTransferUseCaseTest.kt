package com.calnono.one.sendmoney.domain.usecase.home

import app.core.result.Result2
import app.survey.error.SurveyError
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import garnorex.ProductNavigator
import garnorex.ProductRoute
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests
import java.lang.reflect.Proxy
import java.math.BigDecimal

class SetSelectedTransferUseCaseTest {
    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(name: String, crossinline answer: () -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> calls += "$name.${m.name}"; answer() } as T

    private fun select(type: GarvaRenModel.PaymentType, repeat: Result2<Unit, SurveyError>) = runBlocking {
        val transfer = GarvaRenModel(id = "1", creditorName = "Anna", iban = IbanModel.createFromString("PL61109010140000071219812874"),
            date = null, subject = null, paymentType = type, amount = AmountModel(BigDecimal.ONE))
        SetSelectedTransferUseCase(recording<SendMoneyHomeRequests>("home") { repeat }, recording<ProductNavigator>("transfer"),
            recording<ProductRoute>("account"), object : DispatcherProvider {}).prepare(transfer).single()
    }

    @Test
    fun realizedTransferIsSelectedOnlyAfterItRepeats() {
        val failed = Result2.Failure(SurveyError.GenericError)
        assertEquals(failed, select(GarvaRenModel.PaymentType.REALIZED, failed))
        assertEquals(listOf("home.repeatTransfer"), calls)
        calls.clear()
        assertEquals(Result2.Success(Unit), select(GarvaRenModel.PaymentType.RECEIVED, failed))
        assertEquals(listOf("transfer.add"), calls)
    }
}
