package app.rest

import java.lang.reflect.Type

/**
 * One error-body mapping: a response with this status to this HTTP method on an endpoint path
 * that pathMatcher matches has a body of the given type.
 */
class BeanDefinition2(
    val status: Int,
    val method: String,
    val pathMatcher: Regex,
    val type: Type,
)
