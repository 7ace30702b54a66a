/*
 * Gives each titled row in the transfer detail a string resource id for its title. The view model
 * picks a constant for each row and the row shows the text found under titleResource.
 */
package com.calnono.one.sendmoney.ui.feature.detail.adapter.model

import resources.ResourceIds

enum class DetailInfoItemTitle(val titleResource: Int) {
    TRANSFER_TYPE(ResourceIds.transferTypeTitle),
    DESTINATION_COUNTRY(ResourceIds.destinationCountryTitle),
    EMISSION_DATE(ResourceIds.emissionDateTitle),
    OPERATION_DATE(ResourceIds.operationDateTitle),
    VALUE_DATE(ResourceIds.valueDateTitle),
    COMMISSION(ResourceIds.commissionTitle),
    DEBT_AMOUNT(ResourceIds.debtAmountTitle),
    TYPE(ResourceIds.typeTitle),
    ORIGIN_ACCOUNT(ResourceIds.originAccountTitle),
    DESTINATION_ACCOUNT(ResourceIds.destinationAccountTitle)
}
