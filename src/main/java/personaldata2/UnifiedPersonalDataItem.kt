package personaldata2

import com.calnono.one.personalarea.domain.personaldata.model.DataManagementFieldType

/**
 * Immutable value for one personal data field; equality compares all six properties, editable and
 * url included.
 */
data class UnifiedPersonalDataItem(
    val editable: Boolean,
    val id: String,
    val fieldType: DataManagementFieldType,
    val name: String,
    val url: String,
    val value: String
)
