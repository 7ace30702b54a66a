/*
 * Wraps a result action so it accepts a different input type: each input is converted by extractor
 * before the source runs. Receivers are registered on the source, so results pass through
 * unchanged.
 */
package com.dorrebex.android.base.interfaces

inline fun <From : Any, To : Any, Result : Any> ParamResultAction<To, Result>.adapt(noinline extractor: (From) -> To): ParamResultAction<From, Result> {

    val source = this

    return object : ParamResultAction<From, Result> {

        override fun onResult(result: ValueAction<in Result>): ResultSource<Result> {
            // Forwards to onResultTyped, so both registration paths end up on the source.
            return onResultTyped(result)
        }

        override fun onResultTyped(result: ValueAction<in Result>): ParamResultAction<From, Result> {
            source.onResultTyped(result)
            // Returns the adapter rather than the source, so chained calls keep the From input
            // type.
            return this
        }

        override fun execute(param: From) {
            source.execute(extractor(param))
        }
    }
}
