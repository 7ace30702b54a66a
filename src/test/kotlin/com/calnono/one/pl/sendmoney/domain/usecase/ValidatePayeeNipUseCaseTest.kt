/*
 * Checks the payee NIP use case backed by a real AccountNumberValidator. A NIP with a wrong
 * checksum gives ChecksumError, a correct one passes, and a blank NIP passes without being
 * checked.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import app.validation2.AccountNumberValidator
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatePayeeNipUseCaseTest {

    private fun validate(nip: String) = runBlocking {
        ValidatePayeeNipUseCase(AccountNumberValidator(), object : DispatcherProvider {}).prepare(nip).single()
    }

    @Test
    fun `payee NIP with a wrong checksum is refused, blank NIP passes`() {
        // The two numbers differ only in the last digit, so the checksum alone decides the result.
        assertEquals(Result2.Failure(ValidatePayeeNipUseCase.ValidationError.ChecksumError), validate("1234563219"))
        assertTrue(validate("1234563218") is Result2.Success)
        // A single space counts as blank and is accepted.
        assertTrue(validate(" ") is Result2.Success)
    }
}
