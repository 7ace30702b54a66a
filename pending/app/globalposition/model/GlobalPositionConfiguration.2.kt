package app.globalposition.model

/**
 * Data class: equal only when colour and typeCode both match.
 */
data class GlobalPositionConfiguration(
    val colour: String,
    val typeCode: String
)
