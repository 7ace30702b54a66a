/*
 * Maps each personal data offer to its test tag and the resource ids for its name, title and
 * description; DATA_PROTECTION takes its tag from DataProtectionTag.instance.
 */
package com.calnono.one.pl.personalarea.ui.feature.personaldata

import resources.ResourceIds

enum class PolandPersonalDataOfferUiData(
    val testTag: String,
    val nameOffer: Int,
    val title: Int,
    val description: Int
) {
    DATA_PROTECTION(
        PersonalDataOfferTag.DataProtectionTag.instance.tag,
        ResourceIds.dataProtectionOfferName,
        ResourceIds.dataProtectionOfferTitle,
        ResourceIds.dataProtectionOfferDescription
    )
}
