/*
 * Returns ServiceLocator.INSTANCE, untyped, each time it is invoked.
 */
package app.core4

internal object DefaultConfigLambda : () -> Any? {
    override fun invoke(): Any? {
        return ServiceLocator.INSTANCE
    }
}
