/*
 * Checks that the two use cases delegate straight to the transaction port. Pre-validation calls
 * submitTransfer and confirmation calls authorizeTransfer, each with the same transaction model.
 * Each emits the port's result unchanged.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.port.TransactionPort
import com.calnono.one.domain.model.common.AmountModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import transfer.IxteFenTransactionModel

class IxteFenTransferUseCasesTest {

    @Test
    fun `pre-validation submits the transfer and confirmation asks for its authorization`() {
        val transaction = IxteFenTransactionModel(
            AmountModel(), null, "PL61", 1, "ZUS", 80, true, "Contribution", null, "user", false
        )
        val calls = mutableListOf<Pair<String, Any?>>()
        val submitted = Result2.Success(Unit)
        // A failure is used here to show that confirmation passes the port's failure through
        // rather than replacing it.
        val authorized = Result2.Failure(app.flow.ProcessError.InputError)
        // The proxy records each method name with its first argument, or null when there are no
        // arguments. Any method other than the two expected ones throws.
        val port = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransactionPort::class.java)) { _, m, a ->
            calls += m.name to a?.get(0)
            when (m.name) {
                "submitTransfer" -> submitted
                "authorizeTransfer" -> authorized
                else -> error(m.name)
            }
        } as TransactionPort
        val dispatchers = UnconfinedDispatchers

        runBlocking {
            assertEquals(submitted, PreValidateIxteFenUseCase(port, dispatchers).prepare(transaction).single())
            assertEquals(authorized, ConfirmIxteFenUseCase(port, dispatchers).prepare(transaction).single())
        }
        // Both calls happen in order, and each receives the exact transaction given to prepare.
        assertEquals(listOf("submitTransfer" to transaction, "authorizeTransfer" to transaction), calls)
    }
}
