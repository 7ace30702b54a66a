@file:JvmName("ActionAdaptersKt")

package com.dorrebex.android.base.interfaces

/**
 * Conversions between the action shapes (setters, void actions, value actions, plain functions)
 * and the small combinators the toolkit builds its view actions and operations from.
 */

/**
 * Every value executed is handed straight to the setter.
 */
fun <T> ValueSetter<in T>.asValueAction(): ValueAction<T> = ValueAction { setValue(it) }

/**
 * A value action is already one; returned as it is.
 */
fun <T> ValueAction<T>.asValueAction(): ValueAction<T> = this

/**
 * Same as [asValueAction] for a setter, as a function call.
 */
@JvmName("valueSetterOf")
fun <T> ValueSetter<in T>.valueSetter(): ValueAction<T> = asValueAction()

fun <T> valueSetter(setter: ValueSetter<in T>): ValueAction<T> = setter.asValueAction()

/**
 * The value passed is ignored; the receiver runs on every call.
 */
fun <T> VoidAction.toValueAction(): ValueAction<T> = ValueAction { execute() }

/**
 * Runs the receiver with [Unit].
 */
fun ValueAction<in Unit>.asVoidAction(): VoidAction = VoidAction { execute(Unit) }

/**
 * Binds [value]: the returned action runs the receiver with it.
 */
fun <T> ValueAction<in T>.withValue(value: T): VoidAction = actionWith(value)

fun <T> ValueAction<in T>.asFunction(): (T) -> Unit = { execute(it) }

/**
 * The receiver runs first, then [second], with the same value.
 */
infix fun <T> ValueAction<in T>.andThen(second: ValueAction<in T>): ValueAction<T> = sequenceConsumers(second)

infix fun VoidAction.andThen(second: VoidAction): VoidAction = sequenceActions(second)

/**
 * Values pass to the receiver only while [condition] holds; the condition is read on every call.
 */
fun <T> ValueAction<in T>.onlyIf(condition: ValueGetter<Boolean>): ValueAction<T> =
    ValueAction { if (condition.value == true) execute(it) }

/**
 * Writes false to [flag] whatever value is executed.
 */
fun <T> resetAction(flag: ValueSetter<Boolean>): ValueAction<T> = ValueAction { flag.setValue(false) }
