/*
 * Closed set of sections, each a singleton carrying a fixed tag string; toSection selects among
 * the first six.
 */
package app.settings.model

sealed class PersonalDataSection(val tag: String) {
    object CustomerDataSection: PersonalDataSection("personalData_link_editPersonalData")
    object PreferredContactSection: PersonalDataSection("personalData_link_editContactInformation")
    object AddressesSection: PersonalDataSection("personalData_link_editAddresses")
    object EmploymentSection: PersonalDataSection("personalData_link_employmentInformation")
    object MultichannelSection: PersonalDataSection("personalData_link_multichannelContract")

    /**
     * Fallback section returned by toSection for unmapped types.
     */
    object DefaultSection: PersonalDataSection("")

    /**
     * These two carry suffix-like tags and are not produced by toSection.
     */
    object IconSection: PersonalDataSection("_icon")
    object TitleSection: PersonalDataSection("_title")

    companion object
}
