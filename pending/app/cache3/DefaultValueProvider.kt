/*
 * Returns DefaultValue.values on every invocation.
 */
package app.cache3

object DefaultValueProvider : Function0<Any> {
    override fun invoke(): Any = DefaultValue.values
}
