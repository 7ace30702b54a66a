/*
 * Infix combinators that chain Kotlin lambdas with the ValueAction and VoidAction interfaces. Each
 * `and` runs the left function and then the right one, and returns an action object. Where both
 * sides take an argument, both receive the same one. `_in` composes a function with a mapper, and
 * `_when` guards a consumer with a predicate.
 */
@file:JvmName("FunctionsExtensionsKt")

package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ConditionalConsumer
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.andThenRun
import com.dorrebex.android.base.interfaces.filter

/**
 * The left function's return value is discarded, so only its side effect matters.
 */
infix fun <T> ((T) -> Any?).and(anotherFun: (T) -> Unit) = object : ValueAction<T> {
    override fun execute(arg: T) {
        this@and.invoke(arg)
        anotherFun.invoke(arg)
    }
}

infix fun (() -> Unit).and(another: () -> Unit): VoidAction = object : VoidAction {
    override fun execute() {
        this@and.invoke()
        another.invoke()
    }
}

/**
 * Only the right action receives the argument; the left function runs without it.
 */
infix fun <T> (() -> Any?).and(action: ValueAction<in T>): ValueAction<T> = ValueAction { arg ->
    this@and.invoke()
    action.execute(arg)
}

infix fun (() -> Any?).and(action: VoidAction): VoidAction = VoidAction {
    this@and.invoke()
    action.execute()
}

/**
 * Wraps the lambda as a ValueAction so that andThenConsumer does the chaining with action.
 */
infix fun <T> ((T) -> Any?).and(action: ValueAction<in T>): ValueAction<T> =
    ValueAction<T> { arg -> this@and.invoke(arg) }.andThenConsumer(action)

infix fun <T> ((T) -> Any?).and(action: VoidAction): ValueAction<T> =
    ValueAction<T> { arg -> this@and.invoke(arg) }.andThenRun(action)

/**
 * Plain composition: with mapper String::length and a receiver { n: Int -> n * 2 }, the result
 * maps "abc" to 6.
 */
infix fun <F, N, T> ((N) -> T)._in(mapper: (F) -> N): (F) -> T = { from -> this@_in(mapper(from)) }

/**
 * The lambda is wrapped as a ValueAction and passed to filter with predicate as the condition.
 */
infix fun <T> ((T) -> Unit)._when(predicate: (T) -> Boolean): ConditionalConsumer<T> = ValueAction<T> { arg -> this@_when.invoke(arg) }.filter(predicate)
