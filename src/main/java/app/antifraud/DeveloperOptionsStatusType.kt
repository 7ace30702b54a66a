package app.antifraud

/**
 Developer options status.
 */
data class DeveloperOptionsStatusType(
    val isDeveloperOptionsEnabled: Boolean
)
