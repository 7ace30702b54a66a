package app.globalposition.model

class ChannelAccessAgreementInformation(val alias: String, val presentationOrder: Int, val isVisible: Boolean) {

    /**
     * All three fields take part, so reordering or hiding an agreement changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelAccessAgreementInformation) return false

        if (alias != other.alias) return false
        if (presentationOrder != other.presentationOrder) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    /**
     * With alias hash h, order 2 and visible true: (31*h + 2)*31 + 1231.
     */
    override fun hashCode(): Int {
        var result = alias.hashCode()
        result = 31 * result + presentationOrder
        result = 31 * result + isVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelAccessAgreementInformation(alias=$alias, presentationOrder=$presentationOrder, visible=$isVisible)"
    }

}
