package app.network

/**
 * It's a Data object test to replace retrofit [Response]<T> when it fails
 */
open class ErrorResponse (
    val description: String?,
    val statusCode: Int,
    val headers: Map<String, List<String>>
)
