package personaldata2

import com.calnono.one.personalarea.domain.personaldata.model.DataManagementSectionType

/**
 * Groups one data-management section's items with its id, section type, url and editable flag,
 * compared by value.
 */
data class UnifiedPersonalDataSection(
    val editable: Boolean,
    val dataItems: List<UnifiedPersonalDataItem>,
    val id: String,
    val section: DataManagementSectionType,
    val url: String
)
