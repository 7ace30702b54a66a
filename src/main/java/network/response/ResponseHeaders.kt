/*
 * Wraps response headers as a private name-to-value map.
 */
package network.response

class ResponseHeaders(private val headers: Map<String, String>)
