package app.globalposition.model

/**
 * Absent DTO fields become an empty alias, order -1 and visible. All three fields take part in equality, so
 * reordering or hiding an agreement changes it.
 */
data class ChannelAccessAgreementInformation(
    val alias: String,
    val presentationOrder: Int,
    val isVisible: Boolean
)
