/*
 * Each invocation delegates to Container.create with the stored scope, qualifier, class and
 * factory, and returns that call's instance.
 */
package app.text11

import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

internal class ScopedInstanceFactory<T : Any>(
    val scope: Container,
    val qualifier: ValueProvider,
    val clazz: KClass<*>,
    val factory: Function0<T>,
) : Function0<T> {
    override fun invoke(): T = Container.create(scope, qualifier, clazz, factory)
}
