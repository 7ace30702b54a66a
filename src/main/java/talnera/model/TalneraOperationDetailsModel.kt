/*
 * Groups an operation's details: information, campaign, web view and rendering actions, plus
 * texts, colours, template, image URL and rendering id. Every field is nullable.
 */
package talnera.model

data class TalneraOperationDetailsModel(
    val operationInformation: TalneraOperationInformationModel?,
    val campaignInformation: TalneraCampaignModel?,
    val webViewAction: TalneraWebViewActionModel?,
    val renderingAction: TalneraRenderingActionModel?,
    val alternativeBackgroundText: String?,
    val titleTextColour: String?,
    val template: String?,
    val backgroundColour: String?,
    val backgroundImageURL: String?,
    val campaignOfferRenderingId: String?,
)
