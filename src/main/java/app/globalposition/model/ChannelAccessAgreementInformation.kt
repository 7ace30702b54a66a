package app.globalposition.model

/**
 * Absent DTO fields become an empty alias, order -1 and visible.
 */
data class ChannelAccessAgreementInformation(
    val alias: String,
    val presentationOrder: Int,
    val isVisible: Boolean
)
