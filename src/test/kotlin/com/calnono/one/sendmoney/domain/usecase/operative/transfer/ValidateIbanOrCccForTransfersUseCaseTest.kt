/*
 * Drives the transfer validation use case with a country and a typed IBAN or account code, and
 * checks each outcome it can report. The outcomes are a length failure, a country mismatch and a
 * SEPA success, and a non-SEPA country comes back as NoSepa without its input being judged. Every
 * assertion builds a fresh use case through validate and blocks until its one result arrives.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidateInput
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidationError
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidationSuccess
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CountryInfoModel

class ValidateIbanOrCccForTransfersUseCaseTest {

    private val dispatchers = UnconfinedIoDispatchers

    /**
     * Varies only the code, the BBAN length and the SEPA flag. The name repeats the code, and the
     * other fields are fixed, so no test depends on them.
     */
    private fun country(code: String, bbanLength: Int, isSepa: Boolean = true) = CountryInfoModel(
        code = code, name = code, currency = "EUR", bbanLength = bbanLength, isSepa = isSepa, isNrb = false,
        fxPay = false, isAlphanumeric = false, enName = null, addressRequired = null
    )

    /**
     * prepare returns a flow, and single() fails the test unless that flow emits exactly one
     * result.
     */
    private fun validate(country: CountryInfoModel, ibanOrCcc: String) = runBlocking {
        ValidateIbanOrCccForTransfersUseCase(dispatchers).prepare(ValidateInput(country, ibanOrCcc)).single()
    }

    // A valid German IBAN: 22 characters, so its BBAN is 18 long.
    private val germanIban = "DE89370400440532013000"

    @Test
    fun `short input fails on length and a non-SEPA country is not checked`() {
        // Two characters cannot hold an 18-character BBAN, so the bare country code fails on
        // length.
        assertEquals(Result2.Failure(ValidationError.InvalidIbanLength), validate(country("DE", 18), "DE"))
        // "123456" is no IBAN at all, yet a non-SEPA country returns NoSepa, so its content is
        // never examined.
        assertEquals(Result2.Success(ValidationSuccess.NoSepa), validate(country("US", 18, isSepa = false), "123456"))
    }

    @Test
    fun `an IBAN is checked against the country's code and BBAN length`() {
        // The IBAN starts with DE while the country is FR, so the country check fails.
        assertEquals(Result2.Failure(ValidationError.CountryMismatch), validate(country("FR", 23), germanIban))
        // 22 characters minus 2 country letters and 2 check digits leave a BBAN of 18, not the 20
        // this country demands.
        assertEquals(Result2.Failure(ValidationError.InvalidIbanLength), validate(country("DE", 20), germanIban))
        // With the country's length at 18 the same count matches, so validation succeeds.
        val ok = validate(country("DE", 18), germanIban)
        assertEquals(true, ok is Result2.Success && ok.data is ValidationSuccess.SepaSuccess)
    }
}
