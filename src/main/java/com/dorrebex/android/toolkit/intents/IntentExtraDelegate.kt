/*
 * Turns a pair of Intent-receiver lambdas into a property delegate, so a property declared on
 * Intent reads and writes through them. The property metadata is ignored.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Intent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntentExtraDelegate<T> (
    private val getter: Intent.() -> T,
    private val setter: Intent.(T) -> Unit
) :  ReadWriteProperty<Intent, T> {

    override fun getValue(thisRef: Intent, property: KProperty<*>): T = thisRef.getter()

    override fun setValue(thisRef: Intent, property: KProperty<*>, value: T) = thisRef.setter(value)
}
