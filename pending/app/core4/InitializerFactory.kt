/*
 * Creates a fresh Initializer on every call through the shared INSTANCE.
 */
package app.core4

internal class InitializerFactory : Function0<Any> {
    override fun invoke(): Any = Initializer()

    companion object {
        internal val INSTANCE: InitializerFactory = InitializerFactory()
    }
}
