package alerts.model

/**
 * Validity window held as start and end strings, each possibly null.
 */
data class ValidityPeriodModel(
    val startDateTime: String?,
    val endDateTime: String?
)
