package app.common.view

import com.calnono.one.domain.model.accounts.IbanModel

/**
 * Bank icon URL derived from the IBAN country code and bank entity code.
 * Format: `RWD/entidades/iconos/{country_lower}_{bank_code}.png`.
 * Returns null when the BBAN is missing or not longer than 4 characters.
 */
fun iconUrlForBank(iban: IbanModel): String? {
    // The first 4 BBAN characters are used as the bank code, so a longer BBAN is required.
    val bankCode = iban.codBban?.takeIf { it.length > 4 } ?: return null
    return "RWD/entidades/iconos/" +
            "${iban.countryCode.lowercase()}_${bankCode.substring(0, 4)}.png"
}

/** Country flag URL: `RWD/country/icons/{country_lower}.png`. */
fun countryFlagUrl(countryCode: String): String =
        "RWD/country/icons/${countryCode.lowercase()}.png"

/** Merchant icon URL: `RWD/merchants/icons/{merchant}` or `iconsInactive/...` */
fun merchantIconUrl(name: String, active: Boolean = true): String {
    // An empty name yields an empty string rather than a bare folder path.
    if (name.isEmpty()) return ""
    val path = if (active) "RWD/merchants/icons/" else "RWD/merchants/iconsInactive/"
    // Spaces are removed so the name forms a single path segment.
    return "$path${name.replace(" ", "")}"
}
