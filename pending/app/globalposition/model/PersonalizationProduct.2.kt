package app.globalposition.model

/**
 * Identified by productId, but equality also compares channelAccessAgreementInformation.
 */
class PersonalizationProduct(private val productId: String, val channelAccessAgreementInformation: ChannelAccessAgreementInformation) {

    fun getId(): String {
        return productId
    }

    /**
     * The same product id with a different alias, order or visibility counts as a different item,
     * so UI diffing treats it as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizationProduct) return false

        if (productId != other.productId) return false
        return channelAccessAgreementInformation == other.channelAccessAgreementInformation
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + channelAccessAgreementInformation.hashCode()
        return result
    }

    override fun toString(): String {
        return "PersonalizationProduct(id=$productId, channelAccessAgreementInformation=$channelAccessAgreementInformation)"
    }

}
