/*
 * Reified shortcuts for the class-keyed cache, plus lookup of a shared cache registered under the
 * dependencies' uniqueName.
 */
package com.dorrebex.android.toolkit.lifecycle

import com.dorrebex.android.toolkit.logic.CommonViewAwareLogicDependencies

inline fun <reified T : Any> NonLifecycledCache.get() = get(T::class)

fun CommonViewAwareLogicDependencies.globalNonLifecycledObjects(): NonLifecycledCache =
        GlobalNonLifecycledCache.getOrRegister(uniqueName, this)

inline fun <reified T : Any> NonLifecycledCache.put(value: T) {
    put(T::class, value)
}
