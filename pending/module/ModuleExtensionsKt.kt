/*
 * An infix extension that adds kClass to a type collection on the definition and registers a key
 * built from it. It returns the same definition, so calls can chain.
 */
package module

import di.koin.KoinDefinition as c_2
import di.koin.createKey
import kotlin.reflect.KClass

infix fun <S : Any> c_2<out S>.bindType(kClass: KClass<S>): c_2<out S> {
    a().b().f(a().b().e() + kClass)
    val scoped = createKey(kClass, a().b().c(), a().b().d())
    b().i(scoped, a())
    return this
}
