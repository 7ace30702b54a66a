package app.registration

/**
 * The device platform sent with a registration: its type (the OS name) and OS version.
 */
data class PlatformModel(
    val type: String,
    val version: String
)
