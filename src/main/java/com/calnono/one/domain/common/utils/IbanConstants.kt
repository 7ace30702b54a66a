/*
 * Holds country-code data for IBAN handling. A Countries enum pairs three countries with
 * two-letter codes, a list of codes reuses the Spain and Portugal enum values, and a map holds
 * per-country check digits.
 */
package com.calnono.one.domain.common.utils

object IbanConstants {

    enum class Countries(
        val code: String
    ) {
        SPAIN("ES"),
        PORTUGAL("PT"),
        POLAND("PL")
    }

    val countryAccountTypeNumberKeyboard: List<String> = listOf(
        Countries.SPAIN.code, Countries.PORTUGAL.code, "AD", "AE", "AL", "AT", "BA", "BE", "CH",
        "CR", "CY", "CZ", "DE", "DK", "EE", "EG", "FI", "FO", "GL", "GR", "HR", "HU", "IL",
        "IS", "LB", "LT", "LU", "MC", "ME", "MK", "MR", "NO", "PL", "RS", "SA", "SE", "SI",
        "SK", "TL", "TR", "UA", "VA", "XK"
    )

    /**
     * Only Portugal has an entry, so lookups for any other code return null.
     */
    val countryCheckDigit: Map<String, String> = mapOf(
        Countries.PORTUGAL.code to "50"
    )
}
