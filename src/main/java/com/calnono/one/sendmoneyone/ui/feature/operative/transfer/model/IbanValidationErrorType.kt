/*
 * Turns an IBAN/CCC validation error from the use case into a UI error type that carries a string
 * resource id.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ValidateIbanOrCccForTransfersUseCase

enum class IbanValidationErrorType(
    val value: Int
) {
    IBAN_LENGTH_ERROR(ResourceIds2.accountLengthError),
    /**
     * Shares its resource with IBAN_LENGTH_ERROR, so the two length errors show the same text and
     * differ only as enum values.
     */
    CCC_LENGTH_ERROR(ResourceIds2.accountLengthError),
    COUNTRY_ERROR(ResourceIds2.accountCountryError),
    FORMAT_ERROR(ResourceIds2.accountFormatError);

    companion object {
        /**
         * Has an else branch, so any ValidationError other than the three named ones becomes
         * COUNTRY_ERROR.
         */
        fun fromValidationError(error: ValidateIbanOrCccForTransfersUseCase.ValidationError): IbanValidationErrorType =
            when (error) {
                ValidateIbanOrCccForTransfersUseCase.ValidationError.InvalidIbanLength -> IBAN_LENGTH_ERROR
                ValidateIbanOrCccForTransfersUseCase.ValidationError.InvalidCccLength -> CCC_LENGTH_ERROR
                ValidateIbanOrCccForTransfersUseCase.ValidationError.InvalidIban -> FORMAT_ERROR
                else -> COUNTRY_ERROR
            }
    }
}
