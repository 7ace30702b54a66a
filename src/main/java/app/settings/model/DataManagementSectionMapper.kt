/*
 * Maps a raw section value to a PersonalDataSection through DataManagementSectionType.fromValue.
 */
package app.settings.model

import com.calnono.one.personalarea.domain.personaldata.model.DataManagementSectionType

fun toSection(value: String): PersonalDataSection {
    // Five types map to their matching section; every other result of fromValue falls to
    // DefaultSection, so IconSection and TitleSection are never returned here.
    return when (DataManagementSectionType.fromValue(value)) {
        DataManagementSectionType.CUSTOMER_PERSONAL_DATA -> PersonalDataSection.CustomerDataSection
        DataManagementSectionType.PREFERRED_CONTACT_DETAILS -> PersonalDataSection.PreferredContactSection
        DataManagementSectionType.ADDRESSES -> PersonalDataSection.AddressesSection
        DataManagementSectionType.EMPLOYMENT_INFO_DATA -> PersonalDataSection.EmploymentSection
        DataManagementSectionType.MULTICHANNEL_CONTRACT -> PersonalDataSection.MultichannelSection
        else -> PersonalDataSection.DefaultSection
    }
}
