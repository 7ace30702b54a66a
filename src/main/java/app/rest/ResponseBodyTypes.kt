package app.rest

import java.lang.reflect.Type

/**
 * Tells which types the body of a non-OK response may be parsed into, tried in the order given.
 */
interface ResponseBodyTypes {
    fun resolveTypes(endpoint: String, method: String, status: Int): List<Type>
}
