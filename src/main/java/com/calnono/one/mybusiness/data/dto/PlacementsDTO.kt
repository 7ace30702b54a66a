/*
 * A placement: its id, its identification pair and its subproduct, all nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class PlacementsDTO(
    val placementId: String? = null,
    val placementIdentification: PlacementIdentificationDTO? = null,
    val subproduct: SubProductDTO? = null
)
