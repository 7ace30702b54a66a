package com.dorrebex.android.base.interfaces

/**
 * An action with a parameter that also serves as a source of results
 */
interface ParamResultAction<PARAM, RESULT> : ValueAction<PARAM>, ResultSource<RESULT> {

    /**
     * Adds result receiver like [onResult] and returns this action as [ParamResultAction]
     */
    fun onResultTyped(result: ValueAction<in RESULT>): ParamResultAction<PARAM, RESULT> {
        onResult(result)
        return this
    }
}
