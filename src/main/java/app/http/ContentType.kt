package app.http

/**
 * A response's media type and charset as ResponseMediaType.fromResponse reads them from the headers
 * (declared nowhere in the tree; its one reader, WebResourceLoader, hands both to WebResourceResponse).
 */
data class ContentType(val mimeType: String, val encoding: String)
