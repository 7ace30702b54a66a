/*
 * Builds and combines ViewActionCreator objects, each of which turns a view into a ValueAction
 * that then receives data. Adapters point a creator at a child view found by id or by a mapper.
 * Other adapters convert incoming data before it reaches the wrapped action, or drop values by
 * type, by condition or by nullness. Combinators chain two creators on the same view so that both
 * actions run, or attach a setup step applied when the action is created. The infix aliases on,
 * to, withId and _in all delegate to _toView.
 */
@file:JvmName("ViewActionCreatorExtensionsKt")

package com.dorrebex.android.toolkit.view

import android.view.View
import androidx.annotation.IdRes
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.ValueSetter
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.base.interfaces.filter
import com.dorrebex.android.base.interfaces.notNullOnly
import com.dorrebex.android.base.interfaces.valueSetter
import app.collect.Converter
import java.math.BigDecimal

/**
 * Declared as a ValueAction of Any?, so one shared instance can stand in for a ValueAction of any
 * T, since ValueAction is contravariant in T.
 */
private object NoOpAction : ValueAction<Any?> {
    override fun execute(value: Any?) {
    }
}

// Falls back to a no-op action when the target view cannot be found.
fun <T, V> ViewActionCreator<T, V>._toView(@IdRes viewId: Int): ViewActionCreator<T, View?> = object : ViewActionCreator<T, View?> {
    // The lookup runs once per createViewAction call, and the returned action keeps that view for
    // every later value.
    override fun createViewAction(view: View?): ValueAction<in T> =
        findView<V>(view, viewId)?.let { viewRef -> this@_toView.createViewAction(viewRef) }
            ?: NoOpAction
}

// Falls back to a no-op action when the mapper yields no view.
fun <T, V> ViewActionCreator<T, V>._toView(mapper: (View) -> V?): ViewActionCreator<T, View?> = object : ViewActionCreator<T, View?> {
    // A null parent view also yields the no-op action, because the mapper is never called.
    override fun createViewAction(view: View?): ValueAction<in T> =
        view?.let(mapper)?.let { viewRef -> this@_toView.createViewAction(viewRef) } ?: NoOpAction
}

fun <F, T, V> ViewActionCreator<T, V>._with(mapper: Converter<in F, out T>) = ViewActionCreator<F, V> { view ->
    val action = createViewAction(view)
    ValueAction { data: F ->
        action.execute(mapper.convert(data))
    }
}

fun <F, T, V> ViewActionCreator<T, V>._with(mapper: (F) -> T) = ViewActionCreator<F, V> { view ->
    val action = createViewAction(view)
    ValueAction { data: F ->
        action.execute(mapper(data))
    }
}

infix fun <T> ViewActionCreator<T, *>.on(@IdRes viewId: Int) = _toView(viewId)

infix fun <T, V> ViewActionCreator<T, V>.on(mapper: (View) -> V?) = _toView(mapper)

infix fun <T> ViewActionCreator<T, *>.to(@IdRes viewId: Int) = _toView(viewId)

infix fun <T, V> ViewActionCreator<T, V>.to(mapper: (View) -> V?) = _toView(mapper)

infix fun <T> ViewActionCreator<T, *>.withId(@IdRes viewId: Int) = _toView(viewId)

infix fun <T> ViewActionCreator<T, *>._in(@IdRes viewId: Int) = _toView(viewId)

infix fun <T, V> ViewActionCreator<T, V>._in(mapper: (View) -> V?) = _toView(mapper)

/**
 * Both creators receive the same view, and their actions are joined by andThenConsumer, so one
 * incoming value reaches both.
 */
inline infix fun <T, V> ViewActionCreator<in T, in V>.and(filler: ViewActionCreator<in T, in V>): ViewActionCreator<T, V> = ViewActionCreator<T, V> { view ->
    createViewAction(view).andThenConsumer<T>(filler.createViewAction(view))
}

inline infix fun <T, V> ViewActionCreator<in T, in V>.and(crossinline filler: (V) -> ValueAction<in T>): ViewActionCreator<T, V> = and(
    ViewActionCreator<T, V> {
        filler(it)
    }
)

/**
 * The two-argument lambda is adapted by fill and then chained like any other creator.
 */
infix fun <T, V> ViewActionCreator<in T, in V>.and(filler: (view: V, data: T) -> Unit): ViewActionCreator<T, V> = and(
    fill(filler)
)

fun <T> ValueAction<in T>.onClick() = ViewActionCreator<T, View> { view -> ClickableViewFiller(view, execute(this)) }

infix fun <T> ValueAction<in T>.onClick(@IdRes viewId: Int) =
    onClick<T>()._toView(viewId)

inline infix fun <T, V> ValueAction<in V>.onView(@IdRes viewId: Int) = onView<T, V>() to viewId

/**
 * Runs this action on the view itself once, when the view action is created. It returns a no-op,
 * so data passed later is ignored.
 */
inline fun <T, V> ValueAction<in V>.onView() = ViewActionCreator<T, V> { view ->
    execute(view)
    ValueAction.NO_OP
}

/**
 * The setup is applied on each createViewAction call, before the main creator builds its action.
 */
fun <T, V> ViewActionCreator<in T, in V>.with(setup : ValueAction<in V>): ViewActionCreator<T, V> = ViewActionCreatorWithSetup(this, setup)

fun <T, V> ViewActionCreator<T, V>.with(setup : (V) -> Unit): ViewActionCreator<T, V> = with(ValueAction<V> {
    setup(it)
})

// Executes the wrapped action only for values of type From.
inline fun <reified To, reified From : Any, V> ViewActionCreator<in From, in V>._ifMatchType() = ViewActionCreator<To, V> {
    val filler = createViewAction(it)
    ValueAction<To> {
        // Values of any other type are dropped without notice; the reified From type is what makes
        // this runtime check possible.
        if (it is From) filler.execute(it)
    }

}

fun <T, V> ViewActionCreator<in T, in V>._when(condition : (T) -> Boolean): ViewActionCreator<T, V> = ViewActionCreator {
    createViewAction(it).filter(condition)
}

/**
 * Fixes the intermediate type to BigDecimal, so callers don't have to spell out the type arguments
 * of _with.
 */
infix fun <F, V> ViewActionCreator<BigDecimal, V>._withDec(mapper : (F)->BigDecimal): ViewActionCreator<F, V> = this._with<F, BigDecimal, V>(mapper)


inline infix fun <T, V> ViewActionCreator<in T, in V>.andSetup(crossinline setup: (V) -> Unit): ViewActionCreator<T, V> =
    this and justSetup { setup(it) }

/**
 * The view argument is ignored, so every view gets an action built from the same setter.
 */
fun <T : Any> ValueSetter<in T>.asFillerCreator() = ViewActionCreator<T, Any>{
    valueSetter(this)
}

inline fun <T : Any> ValueSetter<in T>.setWith() =
    asFillerCreator<T>()

inline fun <T, V> ViewActionCreator<T, V>.ifNotNull() = ViewActionCreator<T, V> {
    createViewAction(it).notNullOnly()
}

fun <T, V : View> ViewActionCreator<T, in V>.toLazyFill(viewProvider: () -> V) = lazy(this, viewProvider)

/**
 * The view parameter is unused. For each created action, emptyView is called again and handed to
 * showWhen together with the isEmpty check.
 */
inline fun <DATA : Collection<*>, reified VIEW> ViewActionCreator<DATA, VIEW>.withEmptyView(
        crossinline emptyView: () -> View
) = this and { view: VIEW ->
    showWhen<DATA>(emptyView(), Collection<*>::isEmpty)
}
