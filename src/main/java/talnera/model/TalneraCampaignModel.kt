/*
 * Pairs a required campaign offer id with optional data entries.
 */
package talnera.model

data class TalneraCampaignModel(
    val campaignOfferId: String,
    val campaignDataList: List<TalneraCampaignDataModel>?,
)
