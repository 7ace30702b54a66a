/*
 * Sorts a Polish account number into an IRP tax account, a plain US account or neither, and for
 * IRP accounts pulls out the embedded payer identifier and its type. Both public methods first
 * strip the country code and whitespace. toIrpPayerIdentifier calls classifyAccount and slices the
 * number only once it is known to be IRP. The number is read by fixed position: two check digits,
 * an 11-character constant, one identifier-type digit, then a 12-character identifier slice. The
 * private IdentifierType enum maps the type digit to an identifier length, a validator and a
 * TaxPayerModel id type.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation

import app.qrcode.validation.TextValidator
import app.validation2.AccountNumberValidator
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import validation.AlphanumericMaxLengthValidator
import validation.ElevenDigitChecksumValidator

class TaxAccountTypeRecognizer {

    /**
     * Classifies a Polish account number into a [CylaRelModel.AccountType].
     * The country code prefix and any whitespace are removed before classification.
     *
     * Rules:
     * 1. 26 digits matching the IRP pattern (see [isIrpAccount]) => IRP
     * 2. Otherwise, if it has length 26 and consists only of digits => US
     * 3. Otherwise, return null
     */
    fun classifyAccount(accountNumber: String): CylaRelModel.AccountType? {
        val number = accountNumber
            .removePrefix(countryCode)
            .filterNot { it.isWhitespace() }

        return when {
            // A 26-digit number that fails the IRP check becomes US. Anything else, including an
            // empty string, gives null.
            hasValidLength(number) && isAllDigits(number) -> {
                if (isIrpAccount(number)) CylaRelModel.AccountType.IRP else CylaRelModel.AccountType.US
            }
            else -> null
        }
    }

    fun toIrpPayerIdentifier(accountNumber: String): CylaRelModel.IrpPayerIdentifier? {
        val number = accountNumber
            .removePrefix(countryCode)
            .filterNot { it.isWhitespace() }

        // Returning here for non-IRP numbers guarantees a 12-character slice below, so
        // extractIdentifier never gets a slice shorter than the identifier length.
        if (classifyAccount(number) != CylaRelModel.AccountType.IRP) return null

        val identifierType = detectIdentifierType(number)
        // For NIP, the slice "123456789000" keeps its first 10 characters, "1234567890".
        // isIrpAccount has already checked the two trailing zeros.
        val identifier = extractIdentifier(takeIrpPrefix(number), identifierType)

        return CylaRelModel.IrpPayerIdentifier(
            identifier,
            identifierType.toTaxPayerIdType()
        )
    }

    /**
     * Validates IRP account number against known IRP pattern.
     * Expected: '10100071222' right after the check digits, followed by an identifier type digit
     * ('1', '2' or '3') and a valid, zero-padded payer identifier in the last 12 digits.
     */
    private fun isIrpAccount(accountNumber: String): Boolean {
        // A 26-digit number keeps indexes 2 to 13 here (26 − 2 − 12 = 12 characters). Dropping the
        // last one leaves the 11 characters compared with IRP_ACCOUNT_SUFFIX.
        val bankFragment = accountNumber
            .drop(CHECKSUM_LENGTH)
            .dropLast(IRP_ACCOUNT_FRAGMENT_LENGTH)
        val bankPrefix = bankFragment.dropLast(LAST_CHARACTER_LENGTH)
        // Dropping 2 + 11 characters from the front and 12 from the back leaves only index 13, the
        // type digit that detectIdentifierType also reads.
        val identifierTypeDigit = accountNumber
            .drop(CHECKSUM_LENGTH)
            .drop(BANK_PREFIX_LENGTH)
            .dropLast(IRP_ACCOUNT_FRAGMENT_LENGTH)

        // fromDigit maps every value other than 1 and 2 to OTHER. Without this check, digits 0 and
        // 4 to 9 would also be treated as OTHER.
        val suffixMatches = identifierTypeDigit.all { it in allowedDigits }

        val identifierType = detectIdentifierType(accountNumber)
        val identifier = takeIrpPrefix(accountNumber)
        val identifierValid = isValidIdentifier(identifier, identifierType)

        return bankPrefix == IRP_ACCOUNT_SUFFIX &&
            suffixMatches &&
            identifierValid
    }

    private fun hasValidLength(accountNumber: String): Boolean =
        accountNumber.length == ACCOUNT_NUMBER_LENGTH

    private fun isAllDigits(accountNumber: String): Boolean =
        accountNumber.all { it.isDigit() }

    private fun detectIdentifierType(accountNumber: String): IdentifierType {
        val identifierDigit = accountNumber
            .drop(CHECKSUM_LENGTH)
            .drop(BANK_PREFIX_LENGTH)
            .dropLast(IRP_ACCOUNT_FRAGMENT_LENGTH)
            .toIntOrNull()

        return IdentifierType.fromDigit(identifierDigit)
    }

    private fun takeIrpPrefix(accountNumber: String): String =
        accountNumber.drop(IRP_IDENTIFIER_BEGIN_INDEX)

    private fun extractIdentifier(irpIdentifierSlice: String, identifierType: IdentifierType): String {
        // Keeps the first identifierLength characters of the 12-character slice: 11 for PESEL, 10
        // for NIP and all 12 for OTHER. A shorter slice would make dropLast throw
        // IllegalArgumentException.
        val cleaned = irpIdentifierSlice.dropLast(irpIdentifierSlice.length - identifierType.identifierLength())
        return cleaned
    }

    private enum class IdentifierType(val digit: Int) {
        PESEL(1),
        NIP(2),
        OTHER(3);

        fun identifierLength(): Int =
            when (this) {
                PESEL -> 11
                NIP -> 10
                OTHER -> 12
            }

        /**
         * A new validator is created on each call, and that validator class alone decides what
         * passes.
         */
        fun isValid(identifier: String): Boolean {
            val validator: TextValidator = when (this) {
                PESEL -> ElevenDigitChecksumValidator()
                NIP -> AccountNumberValidator()
                OTHER -> AlphanumericMaxLengthValidator()
            }
            return validator.isValid(identifier)
        }

        fun toTaxPayerIdType(): TaxPayerModel.IdType =
            when (this) {
                PESEL -> TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER
                NIP -> TaxPayerModel.IdType.TAXPAYER_IDENTIFICATION_NUMBER
                OTHER -> TaxPayerModel.IdType.OTHER
            }

        companion object {
            /**
             * Digits 1 and 2 give PESEL and NIP. A 3, any other digit and null all give OTHER.
             */
            fun fromDigit(identifierDigit: Int?): IdentifierType = when (identifierDigit) {
                PESEL.digit -> PESEL
                NIP.digit -> NIP
                else -> OTHER
            }
        }
    }

    // The identifier is left-aligned in the slice and followed by zeros.
    private fun hasZeroPadding(identifier: String, identifierType: IdentifierType): Boolean {
        // With a 12-character slice, the padding is one zero for PESEL, two for NIP and none for
        // OTHER. For OTHER, repeat(0) and takeLast(0) are both empty, so the check passes.
        val paddingLength = identifier.length - identifierType.identifierLength()
        val padding = "0".repeat(paddingLength)
        return identifier.takeLast(paddingLength) == padding
    }

    private fun isValidIdentifier(irpIdentifierSlice: String, identifierType: IdentifierType): Boolean =
        hasZeroPadding(irpIdentifierSlice, identifierType) &&
            identifierType.isValid(extractIdentifier(irpIdentifierSlice, identifierType))

    private companion object {
        private val countryCode = IbanConstants.Countries.POLAND.code
        private const val ACCOUNT_NUMBER_LENGTH = 26
        private const val CHECKSUM_LENGTH = 2
        private const val BANK_PREFIX_LENGTH = 11
        private const val IRP_ACCOUNT_FRAGMENT_LENGTH = 12
        // 14 is CHECKSUM_LENGTH + BANK_PREFIX_LENGTH + the one type digit (2 + 11 + 1). Adding
        // IRP_ACCOUNT_FRAGMENT_LENGTH gives ACCOUNT_NUMBER_LENGTH (14 + 12 = 26).
        private const val IRP_IDENTIFIER_BEGIN_INDEX = 14
        private const val LAST_CHARACTER_LENGTH = 1
        private const val IRP_ACCOUNT_SUFFIX = "10100071222"
        private val allowedDigits = setOf('1', '2', '3')
    }
}
