/*
 * Checks how the account validation use case maps the validation type returned by the port. Type
 * 20 becomes PayeeFailure.GenericError, while type 2 and a null type both pass as Success(Unit).
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.poland.payee2.PayeeFailure
import app.poland.payee2.ValidatePayeeModel
import app.port.AccountQueryPort
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountValidationUseCaseTest {

    /**
     * The fake port answers only validatePayee and throws for any other method. single() makes the
     * test fail unless the flow emits exactly one value.
     */
    private fun validate(type: Int?) = runBlocking {
        val port = fake<AccountQueryPort> { n, _ ->
            if (n == "validatePayee") Result2.Success(ValidatePayeeModel(type)) else error(n)
        }
        // The empty DispatcherProvider object compiles only because all its members have defaults,
        // and the test relies on them.
        AccountValidationUseCase(port, object : DispatcherProvider {}).prepare("PL61109010140000071219812874").single()
    }

    @Test
    fun aListedValidationTypeRejectsThePayeeAndOthersPass() {
        assertEquals(Result2.Failure(PayeeFailure.GenericError), validate(20))
        assertEquals(Result2.Success(Unit), validate(2))
        assertEquals(Result2.Success(Unit), validate(null))
    }
}
