/*
 * Holds an IBAN split into country code, check digits and the remaining part, which
 * createFromString builds from text with or without spaces.
 */
package com.calnono.one.domain.model.accounts

data class IbanModel(
    val countryCode: String = "",
    val checkDigits: String = "",
    val codBban: String? = null,
    val noFormattedIban: String = ""
) {
    companion object {
        fun createFromString(ibanString: String): IbanModel {
            val strippedIban = ibanString.replace(" ", "")
            // Input of four or fewer characters, once spaces are removed, gives an all-default
            // model. For example, "ES91 2100" gives ES, 91 and 2100, and noFormattedIban keeps the
            // spaced input.
            return if (strippedIban.length> 4){
                IbanModel(
                    countryCode = strippedIban.substring(0, 2),
                    checkDigits = strippedIban.substring(2, 4),
                    codBban = strippedIban.substring(4, strippedIban.length),
                    noFormattedIban = ibanString
                )
            }else IbanModel()
        }
    }
}
