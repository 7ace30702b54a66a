/*
 * Converts the customer-details response into the unified personal-data model. Each entry of the
 * response becomes a section, and each of its fields becomes a data item, with missing editable
 * flags set to false and missing url or value set to empty. The sections are collected into a
 * fresh UnifiedPersonalDataModel.
 */
package personaldata.mapping

import com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementFieldType
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementSectionType
import com.calnono.one.personalarea.domain.personaldata.model.UnifiedPersonalDataModel
import personaldata2.UnifiedPersonalDataItem
import personaldata2.UnifiedPersonalDataSection

object PersonalDataMapper {

    /**
     * Each entry is destructured as (type, section). The type string is both the section id and
     * the input to the section-type lookup.
     */
    @JvmStatic
    fun com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO.toUnifiedPersonalDataModel(): UnifiedPersonalDataModel =
        map { (type, section) ->
            UnifiedPersonalDataSection(
                editable = section.editable ?: false,
                id = type,
                section = DataManagementSectionType.fromValue(type),
                url = section.url.orEmpty(),
                dataItems = section.fields.map { (fieldKey, field) ->
                    // the field key is passed twice: as key and as the item's second key argument
                    UnifiedPersonalDataItem(
                        field?.editable ?: false,
                        fieldKey,
                        DataManagementFieldType.fromValue(fieldKey),
                        fieldKey,
                        field?.url.orEmpty(),
                        field?.value.orEmpty(),
                    )
                },
            )
        }.toCollection(UnifiedPersonalDataModel())
}
