/*
 * Creates a delegate that keeps a property's value in the holder's dynamicProperties map and fills
 * it with factory on first read.
 */
@file:JvmName("DynamicPropertiesHolderKt")

package com.dorrebex.android.toolkit

import kotlin.properties.ReadWriteProperty

fun <CONTEXT : DynamicPropertiesHolder, V> dynamicProperty(
    factory: (CONTEXT) -> V
): ReadWriteProperty<CONTEXT, V> {
    return DynamicProperty(factory)
}
