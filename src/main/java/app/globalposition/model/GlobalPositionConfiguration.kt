package app.globalposition.model

/**
 * Both fields become empty strings when absent from the DTO.
 */
data class GlobalPositionConfiguration(
    val colour: String,
    val typeCode: String,
)
