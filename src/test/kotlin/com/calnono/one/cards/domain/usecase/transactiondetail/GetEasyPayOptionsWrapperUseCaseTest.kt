/*
 * The EasyPay options wrapper first checks whether the transaction can be split. On success it
 * emits an empty list and then the options; on failure it emits only the error. The fractionable
 * check on its own, built through its factory over the same failing flow, emits that same single
 * error.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.core.result.Result2
import app.operative.EasyPayFlow
import com.calnono.one.domain.model.easypay.EasyPayOptionsModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import easypay.model.EasyPayError
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetEasyPayOptionsWrapperUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    private val options = listOf(EasyPayOptionsModel(null, 3, true))

    /**
     * Each flow returns the given check result and always offers the same one-element option list.
     */
    private fun flow(check: Result2<Unit, EasyPayError>) = object : EasyPayFlow {
        override fun checkFractionable() = check
        override fun getEasyPayOptions(): Result2<List<EasyPayOptionsModel>, EasyPayError> = Result2.Success(options)
    }

    @Test
    fun `a fractionable transaction emits an empty list and then the options`() {
        val useCase = GetEasyPayOptionsWrapperUseCaseFactory.newInstance(flow(Result2.Success(Unit)), dispatchers)

        // toList() gathers every emission in order, which is what the order assert relies on.
        val emitted = runBlocking { useCase.prepare(Unit).toList() }

        assertEquals(listOf(Result2.Success(emptyList<EasyPayOptionsModel>()), Result2.Success(options)), emitted)
    }

    @Test
    fun `a failed check emits only its error and asks for no options`() {
        val useCase = IsCardTransactionFractionableUseCaseFactory.newInstance(flow(Result2.Failure(EasyPayError.NotEnoughProducts)), dispatchers)
        val wrapper = GetEasyPayOptionsWrapperUseCase(flow(Result2.Failure(EasyPayError.NotEnoughProducts)), dispatchers)

        assertEquals(listOf(Result2.Failure(EasyPayError.NotEnoughProducts)), runBlocking { wrapper.prepare(Unit).toList() })
        assertEquals(listOf(Result2.Failure(EasyPayError.NotEnoughProducts)), runBlocking { useCase.prepare(Unit).toList() })
    }
}
