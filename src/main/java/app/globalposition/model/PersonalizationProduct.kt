package app.globalposition.model

/**
 * Shared by every basket; only the basket it sits in tells the product's kind.
 *
 * Identified by id, but equality also compares channelAccessAgreementInformation.
 * The same product id with a different alias, order or visibility counts as a different item,
 * so UI diffing treats it as a change.
 */
data class PersonalizationProduct(
    val id: String,
    val channelAccessAgreementInformation: ChannelAccessAgreementInformation
)
