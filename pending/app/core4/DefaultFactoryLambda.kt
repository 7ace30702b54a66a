/*
 * Creates a new ComponentHolder on every invocation, returned untyped.
 */
package app.core4

internal object DefaultFactoryLambda : () -> Any? {
    override fun invoke(): Any? {
        return ComponentHolder()
    }
}
