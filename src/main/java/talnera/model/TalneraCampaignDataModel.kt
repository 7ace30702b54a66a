/*
 * Holds one campaign data key and value, either possibly null.
 */
package talnera.model

data class TalneraCampaignDataModel(
    val campaignDataKey: String?,
    val campaignDataValue: String?,
)
