package alerts.model

/**
 * Selected package identified by code, with name and description, none nullable.
 */
data class SelectedPackageModel(
    val code: String,
    val name: String,
    val description: String
)
