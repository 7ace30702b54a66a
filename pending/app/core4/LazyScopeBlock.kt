package app.core4

import kotlin.reflect.KClass

// Defers resolving the requested type from the scope until invoked
internal class LazyScopeBlock(
    private val scope: Config,
    private val qualifier: ValueHolder,
    private val clazz: KClass<*>,
    private val factory: Function0<Any>,
) : Function0<Any> {
    /**
     * Every invocation calls define again with the same qualifier, class and factory.
     */
    override fun invoke(): Any = scope.define(qualifier, clazz, factory)
}
