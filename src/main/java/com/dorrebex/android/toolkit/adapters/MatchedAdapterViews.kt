/*
 * Builds MatchedAdapterViewsProvider instances from a configuration block. It can also register
 * one under a reified item class in a MultiTypeAdapterViewsProvider.
 */
@file:JvmName("MatchedAdapterViewsProviderKt")

package com.dorrebex.android.toolkit.adapters

inline fun <reified T : Any> MultiTypeAdapterViewsProvider<Any>.addMatchedBy(noinline config: MatchedAdapterViewsProvider<T>.() -> Unit) =
    add(T::class.java, matchedAdapterViews(config))

fun <T : Any> matchedAdapterViews(config: MatchedAdapterViewsProvider<T>.() -> Unit) =
    MatchedAdapterViewsProvider<T>().also {
        it.config()
    }
