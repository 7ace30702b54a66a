/*
 * Makes actions, lambdas and view action creators run their target only on the first call and a
 * fallback on every later call. Most overloads adapt their receiver into a two-parameter lambda
 * with ignored Unit arguments and route through the two-parameter onceOrElse at the end of the
 * interface, which keeps a flag from savedBoolean. View action creators use their own flag
 * instead. The savedBoolean delegate is available through SavedPropertyDelegateProvider.
 */
package com.dorrebex.android.toolkit.actions

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.executeWith
import com.dorrebex.android.base.interfaces.filter
import com.dorrebex.android.base.interfaces.run
import com.dorrebex.android.base.interfaces.sequenceConsumers
import com.dorrebex.android.toolkit.lifecycle.SavedPropertyDelegateProvider
import com.dorrebex.android.toolkit.lifecycle.savedBoolean
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view.emptyViewAction

// Wraps actions and functions so that only the first call runs them; later calls run the fallback instead.
interface SingleRunActionsExtensions : SavedPropertyDelegateProvider {
    fun <T> ValueAction<T>.once(): ValueAction<T> = onceOrElse(ValueAction.NO_OP)

    fun <T> ValueAction<T>.onceOrElse(otherwise: ValueAction<in T>): ValueAction<T> {
        // The action becomes a two-argument lambda with an ignored Unit. Its single trailing
        // lambda selects the identity-result overload, so the flagged path returns the action's
        // own result.
        val p = { value: T, _: Unit -> this.executeWith(value) }
            .onceOrElse { value: T, _: Unit -> otherwise.executeWith(value) }
        return ValueAction { p(it, Unit) }
    }

    fun VoidAction.once(): VoidAction = onceOrElse(VoidAction.NO_OP)

    fun VoidAction.onceOrElse(otherwise: VoidAction): VoidAction {
        val p = { _: Unit, _: Unit -> this.run() }
            .onceOrElse { _: Unit, _: Unit -> otherwise.run() }
        return VoidAction { p(Unit, Unit) }
    }

    /**
     * Fallbacks and results are empty lambdas, so the return value of the wrapped function is
     * dropped and each wrapper returns Unit.
     */
    fun <T> ((T) -> Any?).once(): (T) -> Unit = onceOrElse({}, {})
    fun (() -> Any?).once(): () -> Unit = onceOrElse({}, {})
    fun <P1, P2> ((P1, P2) -> Any?).once(): (P1, P2) -> Unit = onceOrElse({}, { _, _ -> })

    fun <DATA, VIEW> ViewActionCreator<DATA, VIEW>.once(): ViewActionCreator<DATA, VIEW> =
        onceOrElse(emptyViewAction())

    fun <R, FR> (() -> R).onceOrElse(result: (R) -> FR, otherwise: () -> R): () -> FR {
        val function = { _: Unit, _: Unit -> this() }.onceOrElse(result, { _: Unit, _: Unit -> otherwise() })
        return { function(Unit, Unit) }
    }

    fun <T, R> ((T) -> R).onceOrElse(otherwise: (T) -> R): (T) -> R =
        onceOrElse({ it }, otherwise)

    fun <T, R, FR> ((T) -> R).onceOrElse(result: (R) -> FR, otherwise: (T) -> R): (T) -> FR {
        val function = { value: T, _: Unit -> this(value) }.onceOrElse(result, { value: T, _: Unit -> otherwise(value) })
        return { function(it, Unit) }
    }

    fun <P1, P2, R> ((P1, P2) -> R).onceOrElse(otherwise: (P1, P2) -> R): (P1, P2) -> R =
        onceOrElse({ it }, otherwise)

    fun <DATA, VIEW> ViewActionCreator<DATA, VIEW>.onceOrElse(otherwise: ViewActionCreator<in DATA, in VIEW>): ViewActionCreator<DATA, VIEW> {
        // Each call creates a new flag, so separate wrappers count first calls independently. All
        // view actions from one returned creator share this flag.
        var called by savedBoolean()
        return ViewActionCreator { data ->
            this.createViewAction(data)
                .sequenceConsumers(ValueAction { called = true })
                .filter { !called }
                .orElse(otherwise.createViewAction(data))
        }
    }

    fun <R, P1, P2, FR> ((P1, P2) -> R).onceOrElse(result: (R) -> FR, otherwise: (P1, P2) -> R): (P1, P2) -> FR {
        var called by savedBoolean()
        return { p1: P1, p2: P2 ->
            if (!called) {
                // The flag is set before the target runs, so if that first call throws, later
                // calls still go to the fallback.
                called = true
                result(this(p1, p2))
            } else {
                // Both branches go through result, so a fallback's value is mapped the same way as
                // the first call's value.
                result(otherwise(p1, p2))
            }
        }
    }
}
