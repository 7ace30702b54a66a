package publicfiles.mapping

/**
 * One entry of the public files' hashcode list (read from the assets and from the server with
 * Gson): the SHA-256 of a file's domain and path, and the time of its last change in seconds
 * (a number as text; missing when the server gives none).
 */
data class PublicFile(
    val hash: String,
    val timestamp: String?
)
