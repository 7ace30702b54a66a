/*
 * Adapters that wrap a Loader: mapParam converts the incoming parameter before delegating, and
 * mapResult converts each delivered result, together with the parameter that produced it, before
 * forwarding it.
 */
@file:JvmName("CallbackAdapters")

package eu.pelravex.vas.query

import operation.binding.Loader

fun <OriginalParam, FinalParam, Result> mapParam(loader: Loader<Result, FinalParam>, paramAdapter: (OriginalParam) -> FinalParam): Loader<Result, OriginalParam> {
    return Loader { resultListener, t ->
        loader.load(resultListener, paramAdapter(t))
    }
}

fun <OriginalResult, FinalResult, Param> mapResult(loader: Loader<OriginalResult, Param>, resultAdapter: (OriginalResult, Param) -> FinalResult): Loader<FinalResult, Param> {
    return Loader { resultListener, t ->
        loader.load({ result ->
            resultListener.onResult(resultAdapter(result, t))
        }, t)
    }
}
