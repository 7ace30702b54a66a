/*
 * Unchecked casts of a raw Class or KClass to a generic subtype; erasure means nothing is checked
 * at runtime.
 */
package com.dorrebex.android.toolkit

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <Raw, Generic : Raw> Class<Raw>.castToGeneric() = this as Class<Generic>

@Suppress("UNCHECKED_CAST")
fun <Raw : Any, Generic : Raw> KClass<Raw>.castToGeneric() = this as KClass<Generic>
