/*
 * Registers predicate and result pairs through a fluent `when(...).then(result)` chain. Each
 * `when` overload only builds a Then, and the pair is appended to matchers in call order when
 * then() runs. EventFilters are adapted through accepts, and plain Condition values through
 * equalsTo. Nothing in this class reads matchers.
 */
package com.dorrebex.android.toolkit

import app.collect.AddableIterable
import app.collect.AppendingList
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.toolkit.predicates.equalsTo

open class BaseEventQueue<Result, Condition>(
    protected val matchers: AddableIterable<Pair<(Condition) -> Boolean, Result>> = AppendingList()
) {
    fun _when(matcher: (Condition) -> Boolean) = `when`(matcher)

    fun `when`(matcher: EventFilter<in Condition>): Then<Result> =
        _when { matcher.accepts(it) }

    fun `when`(matcher: (Condition) -> Boolean): Then<Result> =
        object : Then<Result> {
            override fun then(result: Result) {
                // A `when(...)` with no later then() call adds nothing.
                matchers.add(Pair(matcher, result))
            }
        }

    fun _when(matcher: Condition) = `when`(matcher)

    fun `when`(condition: Condition): Then<Result> = `when`(equalsTo(condition))

    /**
     * `cond then result` equals `when(cond).then(result)`, so it matches by equality.
     */
    infix fun Condition.then(result: Result) = `when`(this).then(result)

    interface Then<R> {
        fun then(result: R)
    }
}
