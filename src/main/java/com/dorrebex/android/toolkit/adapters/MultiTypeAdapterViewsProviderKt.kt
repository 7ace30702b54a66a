/*
 * Extension helpers that register item layouts on a MultiTypeAdapterViewsProvider keyed by item
 * class, plus a factory for an empty provider typed to Any.
 */
@file:JvmName("MultiTypeAdapterViewsProviderKt")

package com.dorrebex.android.toolkit.adapters

import android.view.View
import com.dorrebex.android.toolkit.text.setTextOn
import com.dorrebex.android.toolkit.view.MultiTypeActionCreator

/**
 * The reified T supplies the class key. A fresh MultiTypeActionCreator is configured by the
 * lambda, then handed with the layout id to singleWithParams.
 */
inline fun <reified T: Any> MultiTypeAdapterViewsProvider<T>.addByType(
        layoutId: Int,
        multiTypeConfig: MultiTypeActionCreator<T, View>.() -> Unit): MultiTypeAdapterViewsProvider<T> {
    return this.add(T::class.java, singleWithParams(layoutId, MultiTypeActionCreator<T, View>().apply(multiTypeConfig)))
}

fun MultiTypeAdapterViewsProvider<Any>.addCharSequence(layoutId: Int, textViewId: Int): MultiTypeAdapterViewsProvider<Any> {
    return this.add(CharSequence::class.java, singleWithParams(layoutId, setTextOn(textViewId)))
}

fun multiTypeAdapterViews(): MultiTypeAdapterViewsProvider<Any> {
    return MultiTypeAdapterViewsProvider()
}
