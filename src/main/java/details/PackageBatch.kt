package details

/**
 * A package to create: its name, type and state.
 */
data class PackageBatch(
    val packageName: String,
    val type: String,
    val state: String
)
