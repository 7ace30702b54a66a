package app.rest

import java.lang.reflect.Type

/**
 * Resolves the response body types based on endpoint, http method, and http status code
 */

interface ResponseBodyTypes {
    /**
     * The returned types are tried in order, and an empty list leaves the error body unparsed.
     */
    fun resolveTypes(endpoint: String, method: String, status: Int): List<Type>
}
