package app.globalposition.model

/**
 * Shared by every basket; only the basket it sits in tells the product's kind.
 */
data class PersonalizationProduct(
    val id: String,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformation
)
