/*
 * PersonalDataMapper turns the response map into a list of sections, one per key, in the order the
 * keys were put. A null flag becomes false and a null text becomes "". A key the mapper does not
 * know maps to the UNKNOWN section type. An item's key appears in two of its fields.
 */
package personaldata.mapping

import com.calnono.one.data.omni.dto.OmniCustomersUnifiedItemDTO
import com.calnono.one.data.omni.dto.OmniCustomersUnifiedSectionDTO
import com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementFieldType
import com.calnono.one.personalarea.domain.personaldata.model.DataManagementSectionType
import org.junit.Assert.assertEquals
import org.junit.Test
import personaldata.mapping.PersonalDataMapper.toUnifiedPersonalDataModel
import personaldata2.UnifiedPersonalDataItem
import personaldata2.UnifiedPersonalDataSection

class PersonalDataMapperTest {

    @Test
    fun `each section keeps its key, missing flags are false and missing texts empty`() {
        val dto = OmniRetailCustomersDetailResponseDTO().apply {
            // The null first argument comes out as the trailing "" of the expected section, and
            // the true flag as its leading true. For "other", the null flag becomes false and "u"
            // is kept.
            put("addresses", OmniCustomersUnifiedSectionDTO(null, true,
                mapOf("fullName" to OmniCustomersUnifiedItemDTO(null, null, "Ana"))))
            put("other", OmniCustomersUnifiedSectionDTO("u", null, emptyMap()))
        }

        assertEquals(
            listOf(
                UnifiedPersonalDataSection(true, listOf(UnifiedPersonalDataItem(false, "fullName",
                    DataManagementFieldType.FULL_NAME_FIELD, "fullName", "", "Ana")), "addresses", DataManagementSectionType.ADDRESSES, ""),
                UnifiedPersonalDataSection(false, emptyList(), "other", DataManagementSectionType.UNKNOWN, "u")
            ),
            dto.toUnifiedPersonalDataModel()
        )
    }
}
