/*
 * Collects the types of every mapping whose status, HTTP method and path matcher fit the request,
 * in list order, and appends the default type last when one is set.
 */
package app.rest

import java.lang.reflect.Type

class MappedBodyTypes(
    private val mappings: List<BeanDefinition2>,
    private val defaultBodyType: Type? = null
) : ResponseBodyTypes {

    override fun resolveTypes(endpoint: String, method: String, status: Int): List<Type> {
        val types = mappings
            .filter {
                it.status == status && it.method == method && it.pathMatcher.matches(endpoint)
            }
            .map { it.type }

        return if(defaultBodyType != null) types + defaultBodyType else types
    }
}
