package selveria

/**
 * All fields default to null; dateFrom is a plain String, not a Date.
 */
data class TaxFormsDictionariesParametersModel(
    val type: Int? = null,
    val dateFrom: String? = null,
    val active: Boolean? = null
)
