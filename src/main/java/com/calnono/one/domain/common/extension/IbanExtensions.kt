package com.calnono.one.domain.common.extension

import com.calnono.one.domain.model.accounts.IbanModel

/**
 * Returns the IBAN without its country code: the check digits followed by the BBAN,
 * or only the check digits when there is no BBAN.
 */
val IbanModel.internationalIban: String
    get() = "${checkDigits}${codBban.orEmpty()}"

/**
 * Returns the whole IBAN: country code, check digits and BBAN.
 */
val IbanModel.wholeIban: String
    get() = "${countryCode}${checkDigits}${codBban}"
