/*
 * Looks up a component by its Kotlin class. The nullable result allows a provider to have none.
 */
package com.dorrebex.android.toolkit

import kotlin.reflect.KClass

interface ComponentsProvider {
    fun <T : Any> getComponent(type: KClass<T>): T?
}
