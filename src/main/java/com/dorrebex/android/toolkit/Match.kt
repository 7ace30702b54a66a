/*
 * Maps a condition to the Result of the first matcher that accepts it, checking matchers in order.
 * If none accepts, it falls back to a default extractor, which yields null until a default is set.
 * An instance can be called directly as a function. copy builds a new Match with every result,
 * including the default, passed through a transform.
 */
package com.dorrebex.android.toolkit

import app.collect.AddableIterable

open class Match<Condition, Result> : BaseEventQueue<Result, Condition>, (Condition) -> Result {

    constructor() : super()

    constructor(defaultResult: Result) : super() {
        this.setDefault(defaultResult)
    }

    constructor(rule: AddableIterable<Pair<(Condition) -> Boolean, Result>>) : super(rule)

    private var defaultExtractor: (Condition) -> Result? = { null }

    fun <To> copy(extractor: (Result) -> To): Match<Condition, To> = Match<Condition, To>().also {
        it.setDefaultExtractor {
            defaultExtractor(it)?.let(extractor)
        }
        matchers.forEach { (matcher, event) ->
            it.`when`(matcher).then(extractor(event))
        }
    }

    fun getMatcher(condition: Condition): ((Condition) -> Boolean)? =
        matchers.firstOrNull { it.first(condition) }?.first

    fun getResult(condition: Condition): Result =
        matchers
            .firstOrNull { (matcher, _) ->
                matcher(condition)
            }?.second ?: defaultExtractor(condition) as Result

    override fun invoke(condition: Condition): Result = getResult(condition)

    fun otherwise(result: Result) = setDefault(result)

    fun setDefault(result: Result) {
        defaultExtractor = { result }
    }

    fun setDefaultExtractor(extractor: (Condition) -> Result?) {
        defaultExtractor = extractor
    }

}
