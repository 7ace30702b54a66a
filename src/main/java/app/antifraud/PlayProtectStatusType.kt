package app.antifraud

/**
 Play Protect status.
 */
data class PlayProtectStatusType(
    val isPlayProtectEnabled: Boolean
)
