/*
 * Returns the ServiceLocator object reference itself on every call instead of creating an
 * instance.
 */
package app.core4

internal class ServiceLocatorProvider : Function0<Any> {
    override fun invoke(): Any = ServiceLocator

    companion object {
        internal val INSTANCE: ServiceLocatorProvider = ServiceLocatorProvider()
    }
}
