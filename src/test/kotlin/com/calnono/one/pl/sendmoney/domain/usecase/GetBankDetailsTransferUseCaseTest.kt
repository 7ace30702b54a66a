/*
 * Checks that the bank details use case refuses an account number shorter than 8 characters with
 * ProcessError.InputError, without calling the repository. At 8 characters it calls
 * getBankDetailsValidation and emits the repository's failure unchanged.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.flow.ProcessError
import app.markers2.BankDetailsRequest
import app.transfer.repository.ScaRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetBankDetailsTransferUseCaseTest {

    /**
     * Records the method names called on the repository. The list is shared by both calls in the
     * test, so the second assertion on it counts calls from both.
     */
    private val calls = mutableListOf<String>()
    /**
     * The repository always fails. The 8-character case therefore shows that the failure is passed
     * through as is.
     */
    private val repository = fake<ScaRepository> { n, _ ->
        calls += n; Result2.Failure(ProcessError.GeneralError("404", "unknown bank"))
    }

    private fun details(account: String) = runBlocking {
        val request = object : BankDetailsRequest {
            override val accountNumber = account
            override val bic = "BIC"
            override val countryCode = "DE"
            override val bankName = ""
        }
        GetBankDetailsTransferUseCase(repository, object : DispatcherProvider {}).prepare(request).single()
    }

    @Test
    fun `account number under 8 characters is refused without asking the bank`() {
        // Seven characters, one below the limit. This case must leave calls empty.
        assertEquals(Result2.Failure(ProcessError.InputError), details("1234567"))
        assertEquals(emptyList<String>(), calls)
        assertEquals(Result2.Failure(ProcessError.GeneralError("404", "unknown bank")), details("12345678"))
        assertEquals(listOf("getBankDetailsValidation"), calls)
    }
}
