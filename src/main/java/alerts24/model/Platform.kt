package alerts24.model

/**
 * The operating system a device registered for notifications with: its name and version, as the
 * notification types service reports them (PlatformDTO).
 */
data class Platform(
    val name: String,
    val osVersion: String
)
