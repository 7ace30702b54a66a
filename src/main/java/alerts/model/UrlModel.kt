package alerts.model

/**
 * Wraps a single href string; the value is not nullable here.
 */
data class UrlModel(
    val href: String
)
