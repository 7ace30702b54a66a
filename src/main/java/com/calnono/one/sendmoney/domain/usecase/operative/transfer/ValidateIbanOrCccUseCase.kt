/*
 * Emits a single Boolean telling whether an already parsed IbanModel is acceptable. Non-SEPA
 * accounts are accepted outright. SEPA ones must pass both the generic IBAN check and the
 * country-specific BBAN rules in validate. Any exception thrown during validation is turned into
 * false instead of reaching the collector.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.domain.common.utils.IbanUtilsES
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ValidateIbanOrCccUseCase(dispatcherProvider: DispatcherProvider) :
    FlowUseCase<ValidateIbanOrCccUseCase.ValidateInput, Boolean>(dispatcherProvider) {

    data class ValidateInput(val isSepa: Boolean, val ibanModel: IbanModel)

    override fun prepareFlow(input: ValidateInput): Flow<Boolean> = flow {
        try {
            if (input.isSepa.not()) {
                emit(true)
                // Returns early so that the SEPA checks below are skipped and only one value is
                // emitted.
                return@flow
            }
            val isSepaValid = validate(input.ibanModel)
            // takeIf keeps the country result only when the full IBAN also passes. Otherwise the
            // null becomes false, so both checks must be true for true to be emitted.
            val isValid = isSepaValid.takeIf {
                IbanUtils.isValidIBAN("${input.ibanModel.countryCode}${input.ibanModel.checkDigits}${input.ibanModel.codBban}")
            } ?: false
            emit(isValid)
        } catch (exception: Exception) {
            emit(false)
        }
    }

    /**
     * Validates the bank account number of [ibanModel] with the rules of its country.
     *
     * @return whether bank account number is valid or not.
     */
    @Suppress("ComplexMethod")
    private fun validate(ibanModel: IbanModel): Boolean {
        // Rebuilds the IBAN string and drops its first four characters, the country code and check
        // digits, to get the BBAN. The branching that follows matches validateSepaIban in
        // ValidateIbanOrCccForTransfersUseCase.
        val bbanSen = "${ibanModel.countryCode}${ibanModel.checkDigits}${ibanModel.codBban}".substring(4)
        val countryCode = ibanModel.countryCode

        val check = IbanUtils.calculateCheckDigitAlgorithm(bbanSen, countryCode)

        return when {
            countryCode == IbanConstants.Countries.SPAIN.code -> IbanUtilsES.isBankAccount(bbanSen)
            countryCode == IbanConstants.Countries.PORTUGAL.code ->
                IbanUtils.isValidBBAN(bbanSen, countryCode) &&
                    IbanConstants.countryCheckDigit[countryCode] == check
            else -> IbanUtils.isValidBBAN(bbanSen, countryCode)
        }
    }

    private companion object
}
