/*
 * Wraps a cancellable result action to change when it runs or what it reports, while cancellation
 * stays delegated to the wrapped source. conditionalResult either runs the source or, when the
 * predicate fails, skips it and emits a result computed from the parameter. mapResult converts
 * each source result before it reaches receivers.
 */
package com.dorrebex.android.base.interfaces

inline fun <P : Any, RESULT : Any> CancellableResultAction<P, RESULT>.conditionalResult(
    noinline predicate: (P) -> Boolean,
    noinline transform: (P) -> RESULT
): CancellableResultAction<P, RESULT> {
    val source = this

    return object : CancellableResultAction<P, RESULT>, Cancellable by source {

        /**
         * Collects the receivers added to this wrapper. It is registered on the source once, so
         * source results and locally computed results reach the same receivers.
         */
        private val resultActions = ParamActionList<RESULT>()

        override fun onResult(result: ValueAction<in RESULT>): ResultSource<RESULT> {
            return onResultTyped(result)
        }

        /**
         * Registration happens at construction, so receivers added later still get source results
         * through this list.
         */
        init {
            source.onResultTyped(resultActions)
        }

        override fun onResultTyped(result: ValueAction<in RESULT>): ParamResultAction<P, RESULT> {
            resultActions.add(result)
            return this
        }

        override fun execute(param: P) {
            if (predicate.invoke(param)) {
                source.execute(param)
            } else {
                // Example: if the predicate is false for p, the source is not executed and each
                // receiver gets transform(p) right away.
                resultActions.execute(transform.invoke(param))
            }
        }
    }
}

inline fun <P : Any?, From, To : Any> CancellableResultAction<P, From>.mapResult(
    noinline extractor: (From) -> To
): CancellableResultAction<P, To> {
    val source = this

    return object : CancellableResultAction<P, To>, Cancellable by source {

        override fun onResult(result: ValueAction<in To>): ResultSource<To> {
            return onResultTyped(result)
        }

        override fun onResultTyped(result: ValueAction<in To>): ParamResultAction<P, To> {
            // Each receiver is registered on the source itself, wrapped in a MappedConsumer, so
            // this wrapper keeps no receiver list of its own.
            return bindResult(source, result, extractor)
        }

        override fun execute(param: P) {
            source.execute(param)
        }
    }
}
