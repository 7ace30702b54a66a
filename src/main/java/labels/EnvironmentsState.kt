package labels

/**
 * The public-files environment in use: the base address its files are read from and its name.
 */
data class EnvironmentsState(
    val url: String,
    val name: String
)
