/*
 * Holds a product type, a customization flag and RawString contracts.
 */
package talnera.model

import com.calnono.one.talnera.domain.model.TalneraProductType

data class TalneraProductModel(
    val productType: TalneraProductType,
    val isCustomized: Boolean,
    val contracts: List<RawString>,
)
