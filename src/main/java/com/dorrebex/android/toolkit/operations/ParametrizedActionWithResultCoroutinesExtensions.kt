/*
 * Turns a ResultSource's callback results into coroutine flows. Each result passed to onResult is
 * wrapped in inCoroutine from CoroutineScopeProvider and emitted into the MutableSharedFlow or
 * MutableStateFlow that is returned.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ResultSource
import com.dorrebex.android.toolkit.coroutines.CoroutineScopeProvider
import com.dorrebex.android.toolkit.coroutines.inCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Extensions convert [ResultSource] to coroutine related features
 */
interface ParametrizedActionWithResultCoroutinesExtensions : CoroutineScopeProvider {

    fun <RESULT> ResultSource<RESULT>.toResultFlow(): Flow<RESULT> {
        // With the default replay of 0, a result emitted while nothing is collecting is lost.
        val flow = MutableSharedFlow<RESULT>()
        onResultEmit(flow)
        return flow
    }

    fun <RESULT> ResultSource<RESULT>.toResultStateFlow(initial: RESULT): StateFlow<RESULT> {
        val flow = MutableStateFlow(initial)
        onResultEmit(flow)
        return flow
    }

    fun <RESULT> ResultSource<RESULT>.toResultStateFlow(): StateFlow<RESULT?> {
        // Here null means "no result yet", so a RESULT type that is itself nullable cannot be told
        // apart from it.
        val flow = MutableStateFlow<RESULT?>(null)
        onResultEmit(flow)
        return flow
    }

    /**
     * Returns the receiver so further listener calls can be chained.
     */
    fun <A : ResultSource<RESULT>, RESULT> A.onResultEmit(flow: FlowCollector<RESULT>): A {
        onResultSuspend {
            flow.emit(it)
        }
        return this
    }

    fun <A : ResultSource<RESULT>, RESULT> A.onResultSuspend(action: suspend (RESULT) -> Unit): A {
        onResult { inCoroutine { action.invoke(it) } }
        return this
    }

}
