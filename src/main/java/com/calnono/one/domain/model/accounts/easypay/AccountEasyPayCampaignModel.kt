/*
 * Carries one easy-pay campaign of an account as nullable fields, with the multiplication factor
 * kept as text rather than a number.
 */
package com.calnono.one.domain.model.accounts.easypay

import com.calnono.one.domain.model.common.AmountModel

data class AccountEasyPayCampaignModel(
    val codFamily: String?,
    val typeCampaign: String?,
    val campaignCode: String?,
    val amount: AmountModel?,
    val campaignDescription: String?,
    val multiplicationFactor: String?
)
