/*
 * Builds ValueActions that choose what to run per value: the builder overloads fill a fresh
 * ParametrizedActionMatch with the given block, and matched wraps a lookup in that Match, keyed by
 * the value itself or by a property read from it, in fromExtractor. It also builds conditionally
 * created actions and an action that hands each value to an EventPropagator.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.fromExtractor
import com.dorrebex.android.logic.event.EventPropagator
import com.dorrebex.android.toolkit.Match

inline fun <reified T> actionBasedOn(noinline builder: ParametrizedActionMatch<T,T>.() -> Unit): ValueAction<T> =
        matched (ParametrizedActionMatch<T, T>().apply(builder))

fun <T> matched(match: Match<T,ValueAction<in T>>): ValueAction<T> =
        fromExtractor { match.getResult(it) }

inline fun <reified T, reified P> actionBasedOn(crossinline property: T.() -> P, builder: ParametrizedActionMatch<P, T>.() -> Unit): ValueAction<T> =
        matched(property, ParametrizedActionMatch<P, T>().apply(builder))

/**
 * The match is keyed by the P read from each T, while its results are actions typed for T itself.
 */
inline fun <reified T, reified P> matched(crossinline property: T.() -> P, match: Match<P,ValueAction<in T>>): ValueAction<T> =
        fromExtractor { match.getResult(it.property()) }

fun <T> createIfNeeded(condition: (T) -> Boolean, action: (T) -> ValueAction<T>): ValueAction<T> =
        ConditionallyCreatedParametrizedAction(condition, action)

/**
 * Delegates to matched unchanged.
 */
fun <T> matchedFill(match: Match<T, ValueAction<in T>>): ValueAction<T> = matched(match)

fun <T> propagateTo(eventPropagator: EventPropagator<T>): ValueAction<T> = ValueAction { eventPropagator.propagateEvent(it) }
