/*
 * Identifiers for the autoFX BIC, address, town and country fields; each string begins with
 * autoFX_.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class AutoFx(val screenTag: String) {
    BIC_SWIFT_INPUT("autoFX_bicSwiftInput"),
    ADDRESS_INPUT("autoFX_addressInput"),
    TOWN_CITY_INPUT("autoFX_townCityInput"),
    COUNTRY_DROPDOWN("autoFX_countryDropdown")
}
