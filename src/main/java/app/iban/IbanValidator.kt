/*
 * Checks a bank account entered either as a full IBAN or as a bare BBAN, judged by the rules of
 * countryCode. validateIban strips the prefix when the input passes the IBAN check and otherwise
 * treats the whole input as the BBAN. validateAccount then applies the country rule and fires the
 * matching optional callback.
 */
package app.iban

import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.common.utils.IbanUtils
import com.calnono.one.domain.common.utils.IbanUtilsES

class IbanValidator {
    companion object {
        // Country code and check digits in front of the BBAN
        private const val IBAN_PREFIX_LENGTH = 4
    }

    /**
     * Read on every validation and not taken from the input, so it must be set before validateIban
     * for any country other than the default.
     */
    var countryCode: String = IbanConstants.Countries.SPAIN.code

    private fun validateAccount(
        bban: String,
        isValid: ((String, String) -> Unit)?,
        isNotValid: (() -> Unit)?
    ): Boolean {
        val checkDigit = IbanUtils.calculateCheckDigitAlgorithm(bban, countryCode)
        val isValidAccount = when (countryCode) {
            IbanConstants.Countries.SPAIN.code -> {
                IbanUtilsES.isBankAccount(bban = bban)
            }

            IbanConstants.Countries.PORTUGAL.code -> {
                // Portugal also requires the computed check digit to equal the stored entry for
                // that country.
                IbanUtils.isValidBBAN(bban, countryCode) && IbanConstants.countryCheckDigit[countryCode] == checkDigit
            }

            else -> {
                IbanUtils.isValidBBAN(bban, countryCode)
            }
        }

        if (isValidAccount) isValid?.invoke(
            checkDigit,
            bban
        ) else isNotValid?.invoke()
        return isValidAccount
    }

    fun validateIban(
        input: String,
        isValid: ((String, String) -> Unit)?,
        isNotValid: (() -> Unit)?
    ): Boolean {
        return try {
            if (IbanUtils.isValidIBAN(input)) {
                validateAccount(input.substring(IBAN_PREFIX_LENGTH), isValid, isNotValid)
            } else {
                validateAccount(input, isValid, isNotValid)
            }
        } catch (e: Exception) {
            isNotValid?.invoke()
            false
        }
    }
}
