/*
 * Provides combinators that adapt, bind, filter and chain ValueAction and VoidAction instances.
 * Each combinator returns a new wrapper that forwards to the receiver when it runs. Null handling
 * wraps a receiver so null inputs are skipped or redirected. Binding fixes a parameter or reads it
 * from a ValueGetter at run time. Sequencing runs the receiver before a second action with the
 * same input. Nothing runs until the returned action is executed.
 */
package com.dorrebex.android.base.interfaces

/**
 * Null inputs are dropped and the receiver never sees them; non-null values are passed on
 * unchanged.
 */
fun <T> ValueAction<in T>.notNullOnly(): ValueAction<T?> =
    ValueAction { value ->
        value?.also(this)
    }

/**
 * A null input goes to otherwise instead of the receiver: executing with null runs otherwise once
 * and the receiver not at all.
 */
inline infix fun <T> ValueAction<T>.orElseRun(otherwise: VoidAction) = ValueAction<T?> {
    if (it == null) {
        otherwise.run()
    } else {
        execute(it)
    }
}

/**
 * Unlike orElseRun, the fallback still receives the null, so it can react to the input itself.
 */
inline fun <T> ValueAction<T>.orElseConsumer(otherwise: ValueAction<in T?>) = ValueAction<T?> {
    if (it == null) {
        otherwise.executeWithNull()
    } else {
        executeWith(it)
    }
}

fun <T> VoidAction.asConsumer() = ValueAction<T> {
    run()
}

inline fun VoidAction.run() = execute()

inline fun <T> ValueAction<in T?>.executeWithNull() = execute(null)

inline fun <T> ValueAction<in T>.executeWith(param: T) = execute(param)

/**
 * Returns the receiver unchanged after the action has seen it, so calls can continue on the same
 * value.
 */
fun <T> T.also(parametrizedAction: ValueAction<in T>) = run {
    parametrizedAction.execute(this)
    this
}

val <T> ValueSetter<in T>.valueSetter get() = ValueAction<T> { setValue(it) }

inline val <T> ValueSetter<in T>.assignTo get() = ValueAction<T> { setValue(it) }

/**
 * Each read of this property builds a new action that ignores its argument and sets false.
 */
inline val ValueSetter<Boolean>.setFalse: ValueAction<Any?>
    get() {
        val a = valueSetter
        return ValueAction<Any?> {
            a.execute(false)
        }
    }

inline fun <T> ValueAction<in T>.bindProvider(param: ValueGetter<out T>) = actionFromProvider(param)

inline val ValueAction<in Boolean>.falseAction get() = actionWith(false)

inline fun <F1, S1> ValueAction<in F1>.firstOfPair(): ValueAction<Pair<F1, S1>> {
    val a = this
    return ValueAction<Pair<F1, S1>> {
        a.execute(it.first)
    }
}

fun <T> ValueAction<in T>.actionWith(param: T): VoidAction = VoidAction {
    execute(param)
}

/**
 * mapper.value is read on every execution, not when the action is built, so later changes to the
 * provider are seen.
 */
fun <T> ValueAction<in T>.actionFromProvider(mapper: ValueGetter<out T>): VoidAction = VoidAction {
    execute(mapper.value)
}

/**
 * Behaves the same as actionFromProvider: the provider is read again on each execution.
 */
inline fun <T> ValueAction<in T>.deferredProvider(mapper: ValueGetter<out T>): VoidAction = VoidAction {
    execute(mapper.value)
}

inline fun <F1, S1> ValueAction<in S1>.secondOfPair(): ValueAction<Pair<F1, S1>> {
    val a = this
    return ValueAction<Pair<F1, S1>> {
        a.execute(it.second)
    }
}

inline val ValueAction<in Boolean>.trueAction get() = actionWith(true)

val ValueAction<in Unit>.unitAction get() = actionWith(Unit)

/**
 * The built action ignores its input and always passes null to the receiver.
 */
inline fun <T> ValueAction<Void?>.nullConsumer(): ValueAction<T> {
    val a = this
    return ValueAction<T> {
        a.execute(null)
    }
}

inline fun VoidAction.toConsumer(): ValueAction<Any?> {
    return ValueAction<Any?> {
        execute()
    }
}

fun <F1, S1> ValueAction<in S1>.providedConsumer(mapper: ValueGetter<out S1>): ValueAction<F1> {
    return ValueAction<F1> {
        execute(mapper.value)
    }
}

/**
 * Only inputs for which predicate returns true reach the receiver; the returned
 * ConditionalConsumer can add an orElse branch.
 */
fun <T> ValueAction<in T>.filter(predicate: Function1<in T, Boolean>) = ConditionalConsumer(predicate, this)

inline fun VoidAction.conditionalAction(noinline filter: Function0<Boolean>) = ConditionalAction(filter, this)

/**
 * The predicate ignores the input. The receiver runs only while valueProvider.value reads true at
 * execution time.
 */
inline fun <T> ValueAction<in T>.whenIsTrueIn(valueProvider: ValueGetter<Boolean>) = filter { valueProvider.value }

/**
 * Runs the receiver with null, whatever its declared type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ValueAction<T>.nullAction(): VoidAction = (this as ValueAction<Any?>).actionWith(null)

/**
 * These infix forms forward to the sequence builders below, so the receiver always runs before the
 * argument.
 */
infix fun VoidAction.andThenAction(action: VoidAction) = sequenceActions(action)
infix fun <T> ValueAction<in T>.andThenRun(secondAction: VoidAction) = andThenConsumer(secondAction.asConsumer())
infix fun <T> ValueAction<in T>.andThenConsumer(secondAction: ValueAction<in T>) = sequenceConsumers(secondAction)

/**
 * Exposes the action as a plain Kotlin function; invoking that function executes the receiver with
 * the argument.
 */
fun <T> ValueAction<T>.asFun() = object: Function1<T, Unit> {
    override fun invoke(param: T) = execute(param)
}

/**
 * Creates a new [VoidAction] that will execute receiver first and [action] second
 */
fun VoidAction.sequenceActions(action: VoidAction) = VoidAction {
    run()
    action.run()
}

/**
 * Creates a new [ValueAction] that will execute receiver first and [secondAction] second
 */
fun <T> ValueAction<in T>.sequenceConsumers(secondAction: ValueAction<in T>) = ValueAction<T> {
    // If the first action throws, the exception propagates and secondAction is not run.
    execute(it)
    secondAction.execute(it)
}
