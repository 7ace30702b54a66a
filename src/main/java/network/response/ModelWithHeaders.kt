/*
 * Pairs a response model with its private header map.
 */
package network.response

class ModelWithHeaders<T>(val responseModel: T, private val headers: Map<String, String>)
