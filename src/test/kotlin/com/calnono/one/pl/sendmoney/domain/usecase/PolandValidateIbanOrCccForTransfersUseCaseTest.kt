/*
 * Checks that a 26-digit domestic account number, given without a country prefix and with the
 * Polish country info, is validated as a Polish IBAN. A correct number yields a SepaSuccess whose
 * IBAN model has country code PL. Changing one check digit yields ValidationError.InvalidIban.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidateInput
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidationError
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidationSuccess
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sendmoney.model.CountryInfoModel

class PolandValidateIbanOrCccForTransfersUseCaseTest {

    /**
     * Country info passed with every input. The validation runs against this country.
     */
    private val poland = CountryInfoModel("PL", "Poland", "PLN", 24, true, true, false, false, null, null)

    private fun validate(text: String) = runBlocking {
        PolandValidateIbanOrCccForTransfersUseCase(object : DispatcherProvider {}).prepare(ValidateInput(poland, text)).single()
    }

    @Test
    fun aDomesticAccountNumberOfTwentySixDigitsIsCheckedAsAPolishIban() {
        val result = validate("61109010140000071219812874")
        // The cast throws, and so fails the test, if the success is any other ValidationSuccess
        // subtype.
        assertTrue(result is Result2.Success && (result.data as ValidationSuccess.SepaSuccess).ibanModel.countryCode == "PL")
        // Differs from the valid number only in its first digit, which is enough to fail IBAN
        // validation.
        assertEquals(Result2.Failure(ValidationError.InvalidIban), validate("62109010140000071219812874"))
    }

}
