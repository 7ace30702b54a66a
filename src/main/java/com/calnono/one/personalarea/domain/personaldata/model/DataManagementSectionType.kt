/*
 * Gives each personal-data section a string key. fromValue looks the key up in a table built once
 * from all constants, and returns UNKNOWN for any key it does not recognise.
 */
package com.calnono.one.personalarea.domain.personaldata.model

enum class DataManagementSectionType(val value: String) {
    CUSTOMER_PERSONAL_DATA("customerPersonalData"),
    PREFERRED_CONTACT_DETAILS("preferredContactDetails"),
    ADDRESSES("addresses"),
    EMPLOYMENT_INFO_DATA("employmentInformation"),
    MULTICHANNEL_CONTRACT("multichannelContract"),
    UNKNOWN("");

    companion object {
        private val map: Map<String, DataManagementSectionType> = values().associate { it.value to it }

        fun fromValue(value: String): DataManagementSectionType {
            return map[value] ?: UNKNOWN
        }
    }
}
