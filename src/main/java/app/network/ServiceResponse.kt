package app.network

/**
 * It's a data object test to replace retrofit [Response]<T>
 */
open class ServiceResponse<T>(
    val data: T?,
    val statusCode: Int,
    val headers: Map<String, List<String>>
) {
    /**
     * Same value as data; it can be null even on success.
     */
    val payload get() = data
}
