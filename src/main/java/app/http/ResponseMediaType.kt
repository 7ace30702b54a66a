package app.http

import okhttp3.Response

/**
 * Utility class to extract content type and charset from HTTP responses.
 */
object ResponseMediaType {
    /**
     * Extracts media type and charset from an HTTP response.
     *
     * @param response The HTTP response to extract media type and charset from.
     * @return A [ContentType] containing the extracted media type and charset.
     */
    fun fromResponse(response: Response): ContentType {
        // Missing headers fall back to "text/html" and "UTF-8".
        var contentType: String = response.header("content-type") ?: "text/html"
        var charset: String = response.header("charset") ?: "UTF-8"
        // Both "charset=" and ";" must appear; "text/html; charset=utf-8" yields "text/html" and
        // "utf-8".
        if (contentType.contains("charset=") &&
            contentType.contains(";")
        ) {
            charset = contentType.substringAfter("charset=")
            contentType = contentType.substringBefore(";")
        }

        return ContentType(contentType, charset)
    }
}
