/*
 * Validates IBANs and computes their two check digits with the ISO 13616 mod-97 scheme. Letters
 * become numbers (A=10 … Z=35), and the resulting digit string is read as a BigInteger whose
 * remainder by 97 is either checked or used. isValidBBAN links both paths: it builds a full IBAN
 * from a BBAN and feeds it back into isValidIBAN.
 */
package com.calnono.one.domain.common.utils

import java.math.BigInteger

object IbanUtils {
    /**
     * Gives the total IBAN length per country, including the country code and check digits.
     * isValidIBAN rejects any code missing here and any length mismatch, e.g. ES needs exactly 24
     * characters.
     */
    val countryAccountLength: Map<String, Int> = mapOf(
        "AD" to 24, "AE" to 23, "AL" to 28, "AT" to 20, "AZ" to 28, "BA" to 20, "BE" to 16,
        "BG" to 22, "BH" to 22, "BR" to 29, "BY" to 28, "CH" to 21, "CR" to 22, "CY" to 28,
        "CZ" to 24, "DE" to 22, "DK" to 18, "DO" to 28, "EE" to 20, "EG" to 29, "ES" to 24,
        "FI" to 18, "FO" to 18, "FR" to 27, "GB" to 22, "GE" to 22, "GI" to 23, "GL" to 18,
        "GR" to 27, "GT" to 28, "HR" to 21, "HU" to 28, "IE" to 22, "IL" to 23, "IQ" to 23,
        "IS" to 26, "IT" to 27, "JO" to 30, "KW" to 30, "KZ" to 20, "LB" to 28, "LC" to 32,
        "LI" to 21, "LT" to 20, "LU" to 20, "LV" to 21, "MC" to 27, "MD" to 24, "ME" to 22,
        "MK" to 19, "MR" to 27, "MT" to 31, "MU" to 30, "NL" to 18, "NO" to 15, "PK" to 24,
        "PL" to 28, "PS" to 29, "PT" to 25, "QA" to 29, "RO" to 24, "RS" to 22, "SA" to 24,
        "SC" to 31, "SE" to 24, "SI" to 19, "SK" to 24, "SM" to 27, "ST" to 25, "SV" to 28,
        "TL" to 23, "TN" to 24, "TR" to 26, "UA" to 29, "VA" to 22, "VG" to 24, "XK" to 20
    )

    /**
     * Covers uppercase letters only: a lowercase letter survives the replacement and makes
     * BigInteger throw, which ends in XX.
     */
    private val lettersToDigitMap = mapOf(
        "A" to "10", "B" to "11", "C" to "12", "D" to "13", "E" to "14", "F" to "15", "G" to "16",
        "H" to "17", "I" to "18", "J" to "19", "K" to "20", "L" to "21", "M" to "22", "N" to "23",
        "O" to "24", "P" to "25", "Q" to "26", "R" to "27", "S" to "28", "T" to "29", "U" to "30",
        "V" to "31", "W" to "32", "X" to "33", "Y" to "34", "Z" to "35"
    )

    /**
     * Add zeros to the left when the number(dcIbImp) to calculate the check digit of the IBAN is less than 10.
     * This function does not check the limit.
     */
    private fun putZerosLeft(dcIbImp: String): String =
        if (dcIbImp.length < 2) {
            // Pads to two characters, e.g. 7 becomes 07.
            val zeros = 2 - dcIbImp.length
            val resultZeros = StringBuilder()
            for (i in 0 until zeros) {
                resultZeros.append("0")
            }
            resultZeros.append(dcIbImp)
            resultZeros.toString()
        } else dcIbImp

    /**
     * Method that allow calculate the dc Ib of the account
     *
     * Returns "XX" when the check digit cannot be computed.
     */
    fun calculateCheckDigitAlgorithm(bban: String, countryCode: String) =
        lettersToDigitMap.entries
            .fold(bban + countryCode + "00") { digits, entry -> digits.replace(entry.key, entry.value) }
            .let {
                try {
                    // The remainder r lies in 0..96, so 98 - r gives 2..98; e.g. r = 91 yields 7,
                    // which is padded to 07.
                    putZerosLeft((98 - BigInteger(it).mod(BigInteger("97")).toInt()).toString())
                } catch (_: Exception) {
                    "XX"
                }
            }

    fun isValidBBAN(bban: String, countryCode: String): Boolean {
        // The country code, computed check digits and BBAN form a candidate IBAN, which must pass
        // both the country length and the mod-97 check.
        return isValidIBAN(countryCode + calculateCheckDigitAlgorithm(bban, countryCode) + bban)
    }

    fun isValidIBAN(iban: String): Boolean {
        if(iban.length < 2) return false

        // Only plain spaces are removed; tabs or other separators remain and break the length
        // check or the parsing.
        val ibanWithoutSpaces = iban.replace(" ", "")
        if(ibanWithoutSpaces.length < 2) return false

        val countryCode = ibanWithoutSpaces.substring(0, 2)
        countryAccountLength[countryCode]?.let { countryLength ->
            if(countryLength == ibanWithoutSpaces.length){
                // Moves the country code and check digits to the end, then maps A–Z to 10–35, the
                // same values as lettersToDigitMap. Lowercase letters are left unchanged and
                // trigger NumberFormatException.
                val automaticIban = (ibanWithoutSpaces.substring(4) +
                        ibanWithoutSpaces.substring(0, 4)).replace(Regex("[A-Z]")) {
                    (it.value[0].code - 'A'.code + 10).toString()
                }

                return try {
                    val result = BigInteger(automaticIban)
                        .remainder(BigInteger.valueOf(97))

                    // A valid IBAN leaves a remainder of exactly 1.
                    result == BigInteger.ONE
                } catch (ignored: NumberFormatException) {
                    false
                }
            }
        }
        return false
    }
}
