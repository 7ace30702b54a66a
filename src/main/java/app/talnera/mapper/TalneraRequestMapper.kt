/*
 * Builds the request DTO for a home section from its product type and group reference. The enum
 * mappings here are the reverse of those in the response mapper, and FREQUENT_OPERATIONS_GP to
 * FREQUENT_OPERATIONS is the only pair whose names differ.
 */
package app.talnera.mapper

import com.calnono.one.talnera.data.dto.common.TalneraGroupReferenceDTO
import com.calnono.one.talnera.data.dto.common.TalneraProductTypeDTO
import com.calnono.one.talnera.data.dto.request.TalneraProductRequestDTO
import com.calnono.one.talnera.data.dto.request.TalneraShortcutInfoRequestDTO
import com.calnono.one.talnera.domain.model.TalneraGroupReference
import com.calnono.one.talnera.domain.model.TalneraProductType
import talnera.model.HomeSection

/**
 * shortcutInformation is always sent, wrapping just the section's group reference.
 */
fun HomeSection.toProductRequest() = TalneraProductRequestDTO(
    productType = this.productType.toProductTypeDTO(),
    shortcutInformation = TalneraShortcutInfoRequestDTO(
        this.groupReference.toGroupReferenceDTO()
    )
)

/**
 * No else branch, so adding a product type forces a mapping here before the code compiles.
 */
private fun TalneraProductType.toProductTypeDTO() = when (this) {
    TalneraProductType.ACCOUNTS -> TalneraProductTypeDTO.ACCOUNTS
    TalneraProductType.PRIVATE_MENU -> TalneraProductTypeDTO.PRIVATE_MENU
    TalneraProductType.FREQUENT_OPERATIONS_GP -> TalneraProductTypeDTO.FREQUENT_OPERATIONS
}

private fun TalneraGroupReference.toGroupReferenceDTO() = when (this) {
    TalneraGroupReference.HPC -> TalneraGroupReferenceDTO.HPC
    TalneraGroupReference.HPB -> TalneraGroupReferenceDTO.HPB
    TalneraGroupReference.HPS -> TalneraGroupReferenceDTO.HPS
    TalneraGroupReference.PRIVATE_MENU -> TalneraGroupReferenceDTO.PRIVATE_MENU
    TalneraGroupReference.CTA -> TalneraGroupReferenceDTO.CTA
}
