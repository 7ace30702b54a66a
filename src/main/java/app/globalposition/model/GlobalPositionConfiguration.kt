package app.globalposition.model

/**
 * Both fields become empty strings when absent from the DTO. Data class: equal only when colour and typeCode
 * both match.
 */
data class GlobalPositionConfiguration(
    val colour: String,
    val typeCode: String,
)
