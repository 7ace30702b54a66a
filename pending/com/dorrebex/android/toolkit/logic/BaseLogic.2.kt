package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.base.interfaces.ListHolder
import com.dorrebex.android.base.interfaces.NonNullValueHolder
import com.dorrebex.android.base.interfaces.SimpleValueHolder
import com.dorrebex.android.base.interfaces.ValueAccessor

fun <T> listHolder(): ListHolder<T> = ListHolder()

fun <T : Any> nonNullValueHolder(initValue: T): ValueAccessor<T> = NonNullValueHolder(initValue)

/**
 * Defaults to null, so the holder type is nullable; nonNullValueHolder needs an initial value.
 */
fun <T> valueHolder(initValue: T? = null): ValueAccessor<T?> = SimpleValueHolder(initValue)
