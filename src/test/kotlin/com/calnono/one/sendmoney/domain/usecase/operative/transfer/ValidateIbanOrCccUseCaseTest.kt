/*
 * Checks the boolean validator for IBANs built from spaced strings. For a SEPA account it needs
 * both the inner account control digits and the IBAN check digits to hold. Changing one digit of
 * either part turns the result false, and a non-SEPA account is accepted without any check.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidateIbanOrCccUseCaseTest {

    private fun valid(isSepa: Boolean, iban: String) = runBlocking {
        // The anonymous DispatcherProvider overrides nothing, so it runs on the interface's own
        // defaults.
        ValidateIbanOrCccUseCase(object : DispatcherProvider {})
            .prepare(ValidateIbanOrCccUseCase.ValidateInput(isSepa, IbanModel.createFromString(iban))).single()
    }

    @Test
    fun aSpanishIbanNeedsItsAccountControlDigitsAndItsIbanCheckDigits() {
        assertEquals(true, valid(true, "ES91 2100 0418 4502 0005 1332"))
        assertEquals(false, valid(true, "ES91 2100 0418 4602 0005 1332"))
        assertEquals(false, valid(true, "ES92 2100 0418 4502 0005 1332"))
    }

    @Test
    fun aNonSepaAccountIsNotChecked() {
        // "XX00 1234" passes only because isSepa is false.
        assertEquals(true, valid(false, "XX00 1234"))
    }
}
