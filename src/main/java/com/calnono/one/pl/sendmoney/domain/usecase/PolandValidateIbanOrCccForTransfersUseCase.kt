/*
 * Validates a Polish transfer destination typed as an IBAN, a CCC or a bare account number. The
 * input is sorted into one branch, checked against the destination country's SEPA flag and BBAN
 * length, and one success or validation error is emitted. Bare 26-digit account numbers get the
 * country code added in front. They then pass a full IBAN checksum test and a BBAN test before
 * being accepted as SEPA.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidateInput
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidationError
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase.ValidationSuccess
import com.squareup.anvil.annotations.ContributesBinding
import app.common.view.isDigitsOnly
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import injection.config.AppScope
@ContributesBinding(scope = AppScope::class)
@AppScope
internal class PolandValidateIbanOrCccForTransfersUseCase(
    dispatcherProvider: DispatcherProvider
) : ValidateIbanOrCccForTransfersUseCase(dispatcherProvider) {
    override fun prepareFlow(input: ValidateInput): Flow<Result<ValidationSuccess, ValidationError>> =
        flow {
            val countryInfoModel = input.countryInfoModel
            // Branch order matters. Anything shorter than 3 characters fails first. Non-SEPA
            // countries pass with no format checks. Only then are bare account numbers tried, then
            // letter-bearing input, and everything else is parsed as an IBAN.
            val result = when {
                input.ibanOrCcc.length < 3 -> ValidationError.InvalidIbanLength.failure()
                !countryInfoModel.isSepa -> ValidationSuccess.NoSepa.success()
                // Only all-digit strings of exactly 26 characters take this route. Digit strings
                // of other lengths fall through to the later branches.
                isValidAccountNumber(input.ibanOrCcc) ->
                    validateAccountNumber(input.ibanOrCcc, countryInfoModel.code, countryInfoModel.bbanLength)
                hasValidLetters(input.ibanOrCcc) ->
                    validateCcc(input.ibanOrCcc, countryInfoModel.code, countryInfoModel.bbanLength)
                else ->
                    validateIban(
                        IbanModel.createFromString(input.ibanOrCcc),
                        countryInfoModel.code,
                        countryInfoModel.bbanLength
                    )
            }
            emit(result)
        }

    private fun isValidAccountNumber(accountNumber: String) =
        accountNumber.isDigitsOnly() && accountNumber.length == 26

    // The account number carries the two check digits in front of the BBAN.
    private fun isLengthMismatch(accountNumber: String, bbanLength: Int): Boolean {
        // Example: a 26-digit number with bbanLength 24 gives 26 == 24 + 2, so it is not a
        // mismatch. With bbanLength 28 it fails as InvalidCccLength.
        return accountNumber.length != bbanLength + 2
    }

    private fun validateAccountNumber(
        accountNumber: String,
        countryField: String,
        bbanLength: Int
    ): Result<ValidationSuccess, ValidationError> {
        // Example: code "PL" plus 26 digits gives a 28-character IBAN string. This is built before
        // the length check, even when that check then fails.
        val ibanModel = IbanModel.createFromString("$countryField$accountNumber")
        return when {
            isLengthMismatch(accountNumber, bbanLength) -> ValidationError.InvalidCccLength.failure()
            // The parsed parts are joined back into one string for the checksum test. The BBAN
            // test in validateSepaIban runs only if this passes.
            IbanUtils.isValidIBAN(ibanModel.countryCode + ibanModel.checkDigits + ibanModel.codBban) ->
                validateSepaIban(ibanModel)
            else -> ValidationError.InvalidIban.failure()
        }
    }

    private fun validateSepaIban(
        ibanModel: IbanModel
    ): Result<ValidationSuccess, ValidationError> {
        // Drops the country code and check digits, leaving the BBAN.
        val ccc = (ibanModel.countryCode + ibanModel.checkDigits + ibanModel.codBban).substring(4)
        val countryCode = ibanModel.countryCode
        return if (!IbanUtils.isValidBBAN(ccc, countryCode)) {
            ValidationError.InvalidIban.failure()
        } else {
            ValidationSuccess.SepaSuccess(ibanModel).success()
        }
    }

    companion object
}
