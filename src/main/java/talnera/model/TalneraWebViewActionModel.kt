/*
 * Carries the campaign data list of a web view action, possibly null.
 */
package talnera.model

data class TalneraWebViewActionModel(val campaignDataList: List<TalneraCampaignDataModel>?)
