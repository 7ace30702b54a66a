/*
 * Gives each personal-data field a string key in its value, and turns a key back into its constant
 * through a lookup table that the companion object builds once. A key that matches no constant
 * resolves to UNKNOWN instead of throwing.
 */
package com.calnono.one.personalarea.domain.personaldata.model

enum class DataManagementFieldType(val value: String) {
    FULL_NAME_FIELD("fullName"),
    GENDER_DESC_FIELD("genderDescription"),
    TYPE_DOCUMENT_FIELD("documentTypeDescription"),
    DATE_BIRTH_FIELD("birthDate"),
    PLACE_BIRTH_FIELD("placeOfBirth"),
    COUNTRY_NATIONALITY_FIELD("nationalityCountryName"),
    PROVINCE_BIRTH_FIELD("provinceOfBirth"),
    TOWN_BIRTH_FIELD("townOfBirth"),
    PREFERRED_LANGUAGE_FIELD("preferredLanguage"),
    STUDIES_FIELD("educationalLevelDescription"),
    CIVIL_STATUS_FIELD("civilStatusDescription"),
    CIVIL_STATUS_DOC_DATE_FIELD("civilStatusDocumentExpirationDate"),
    DOCUMENT_TYPE_CODE_FIELD("documentTypeCode"),
    TAX_NUMBER_FIELD("taxIdentificationNumber"),
    MOBILE_FIELD("mobileNumber"),
    EMAIL_FIELD("emailAddress"),
    OTHER_MOBILE_FIELD("otherMobileNumber"),
    PREFERRED_MOBILE_FIELD("preferredPhoneNumber"),
    PHONE_FIELD("phoneNumber"),
    OTHER_EMAIL_FIELD("otherEmailAddress"),
    FULL_ADDRESS_FIELD("fullAddress"),
    MAIN_ADDRESS_FIELD("mainAddress"),
    COUNTRY_RESIDENCE_FIELD("countryOfResidence"),
    OTHER_ADDRESS_FIELD("otherFullAddress"),
    TAX_RESIDENCE_COUNTRY_FIELD("taxResidenceCountry"),
    COUNTRY("country"),
    EMPLOYER_CATEGORY_FIELD("employerCategoryDescription"),
    CATEGORY_FIELD("categoryDescription"),
    ECONOMIC_ACTIVITY_FIELD("economicActivityCode"),
    CATEGORY_CODE_FIELD("categoryCode"),
    SUB_ACTIVITY_CODE_FIELD("subActivityCode"),
    PROFESSION_FIELD("lastOccupationDescription"),
    CIF_DOCUMENT_FIELD("cifdocumentNumber"),
    LEVEL_INCOME_FIELD("incomeLevel"),
    EMPLOYER_NAME_FIELD("employerName"),
    LIMIT_FIELD("limit"),
    UNKNOWN("");

    companion object {
        /**
         * Every value here is distinct, so each key maps to exactly one constant; a repeated value
         * would make associate keep only the last constant declared with it.
         */
        private val map: Map<String, DataManagementFieldType> = values().associate { it.value to it }

        fun fromValue(value: String): DataManagementFieldType {
            // The lookup is exact and case-sensitive. For example, "mobileNumber" gives
            // MOBILE_FIELD, while "MobileNumber" or "mobile" falls back to UNKNOWN.
            return map[value] ?: UNKNOWN
        }
    }
}
