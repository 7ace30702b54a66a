/*
 * Checks a transfer destination, typed either as a full IBAN or as a domestic account number
 * (CCC), against the chosen destination country and emits one typed success or error. prepareFlow
 * picks the path. Input that is too short fails, and non-SEPA countries pass unchecked. Input that
 * hasValidLetters accepts goes through validateCcc, and the rest is parsed into an IbanModel for
 * validateIban. Both paths that reach a valid IBAN end in validateSepaIban, which applies the
 * country's own account rules. The class keeps no state between calls.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.domain.common.utils.IbanUtilsES
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sendmoney.model.CountryInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

open class ValidateIbanOrCccForTransfersUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ValidateIbanOrCccForTransfersUseCase.ValidateInput,
        Result<ValidateIbanOrCccForTransfersUseCase.ValidationSuccess,
                ValidateIbanOrCccForTransfersUseCase.ValidationError>>(dispatcherProvider) {

    /**
     * InvalidIbanLength covers both input under three characters and an IBAN whose total length
     * disagrees with the country's BBAN length.
     */
    sealed interface ValidationError {
        object InvalidIbanLength : ValidationError
        object InvalidCccLength : ValidationError
        object InvalidIban : ValidationError
        object CountryMismatch : ValidationError
    }

    sealed interface ValidationSuccess {
        data class SepaSuccess(val ibanModel: IbanModel) : ValidationSuccess
        /**
         * Returned for countries outside SEPA, where no account validation is done at all.
         */
        data object NoSepa : ValidationSuccess
    }

    data class ValidateInput(val countryInfoModel: CountryInfoModel, val ibanOrCcc: String)

    override fun prepareFlow(
        input: ValidateInput
    ): Flow<Result<ValidationSuccess, ValidationError>> = flow {
        val countryInfoModel = input.countryInfoModel

        /**
         * Anything under three characters is rejected before the country is looked at, so it fails
         * even for non-SEPA countries.
         */
        if (input.ibanOrCcc.length < 3) {
            emit(failure(ValidationError.InvalidIbanLength))
        } else if (!countryInfoModel.isSepa) {
            emit(success(ValidationSuccess.NoSepa))
        } else if (hasValidLetters(input.ibanOrCcc)) {
            emit(
                validateCcc(input.ibanOrCcc, countryInfoModel.code, countryInfoModel.bbanLength)
            )
        } else {
            // Input with letters that are not both at positions 2 and 3, such as "ES12...", is
            // treated as an IBAN and split by IbanModel.
            val ibanModel = IbanModel.createFromString(input.ibanOrCcc)
            emit(validateIban(ibanModel, countryInfoModel.code, countryInfoModel.bbanLength))
        }
    }

    /**
     * ibanLength receives the country's BBAN length, so a CCC must be exactly that long. A
     * check-digit pair is then computed to build a full IBAN (country code + computed digits +
     * CCC), which must pass the generic IBAN check before the country rules run.
     */
    protected fun validateCcc(ccc: String, countryField: String, ibanLength: Int): Result<ValidationSuccess, ValidationError> =
        when {
            hasWrongLength(ccc, ibanLength) -> failure(ValidationError.InvalidCccLength)
            else -> {
                val check = IbanUtils.calculateCheckDigitAlgorithm(ccc, countryField)
                val ibanModel = IbanModel.createFromString("$countryField$check$ccc")
                if (IbanUtils.isValidIBAN("${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban}")) {
                    validateSepaIban(ibanModel)
                } else failure(ValidationError.InvalidIban)
            }
        }

    /**
     * Order matters: a wrong country prefix is reported as CountryMismatch even when the length is
     * also wrong, and the checksum is only tested once both pass.
     */
    protected fun validateIban(ibanModel: IbanModel, countryField: String, ibanLength: Int): Result<ValidationSuccess, ValidationError> = when {
        isCountryMismatch(ibanModel, countryField) -> failure(ValidationError.CountryMismatch)
        hasWrongTotalLength(ibanModel, ibanLength) -> failure(ValidationError.InvalidIbanLength)
        IbanUtils.isValidIBAN("${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban}") -> validateSepaIban(ibanModel)
        else -> failure(ValidationError.InvalidIban)
    }

    private fun hasWrongLength(ccc: String, bbanLength: Int): Boolean = ccc.length != bbanLength

    private fun isCountryMismatch(ibanModel: IbanModel, countryField: String): Boolean =
        ibanModel.countryCode != countryField

    private fun hasWrongTotalLength(ibanModel: IbanModel, ibanLength: Int): Boolean {
        val bbanBssEntity = "${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban}"
        // Four extra characters cover the two-letter country code and the two check digits, so a
        // BBAN length of 20 requires 24 characters.
        return bbanBssEntity.length != ibanLength + 4
    }

    private fun validateSepaIban(ibanModel: IbanModel): Result<ValidationSuccess, ValidationError> {
        val bbanBssEntity = "${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban}"
        // Drops the four leading characters (country code plus check digits), leaving the BBAN
        // part that the country rules expect.
        val bbanSen = bbanBssEntity.substring(4)
        val countryCode = ibanModel.countryCode
        // Recomputed from the BBAN and only compared in the Portugal branch.
        val check = IbanUtils.calculateCheckDigitAlgorithm(bbanSen, countryCode)
        return when {
            countryCode == IbanConstants.Countries.SPAIN.code -> {
                if (IbanUtilsES.isBankAccount(bbanSen)) success(ValidationSuccess.SepaSuccess(ibanModel))
                else failure(ValidationError.InvalidIban)
            }

            countryCode == IbanConstants.Countries.PORTUGAL.code -> {
                // Portugal also requires the recomputed check digits to equal the fixed value
                // stored for the country in IbanConstants.countryCheckDigit.
                if (IbanUtils.isValidBBAN(bbanSen, countryCode) &&
                    IbanConstants.countryCheckDigit[countryCode] == check
                ) {
                    success(ValidationSuccess.SepaSuccess(ibanModel))
                } else failure(ValidationError.InvalidIban)
            }

            else -> {
                if (IbanUtils.isValidBBAN(bbanSen, countryCode)) success(ValidationSuccess.SepaSuccess(ibanModel))
                else failure(ValidationError.InvalidIban)
            }
        }
    }

    /**
     * Treats the input as a CCC when it contains no letter, or when its third and
     * fourth characters are letters as well; otherwise it is handled as an IBAN.
     */
    protected fun hasValidLetters(ccc: String): Boolean =
        !ccc.any { it.isLetter() } || ccc.substring(2, 4).all { it.isLetter() }
}
