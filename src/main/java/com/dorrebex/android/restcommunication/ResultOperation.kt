package com.dorrebex.android.restcommunication

import com.dorrebex.android.base.interfaces.CancellableResultAction
import com.dorrebex.android.base.interfaces.ValueAction

/**
 * Operation contract that contains operation that can be executed and receive a response
 * like CancellableResultAction.
 *
 * @param <PARAM>  parameter type to call
 * @param <RESULT> type of response
 */
interface ResultOperation<PARAM, RESULT : Any?> : RestServiceContract<PARAM>,
    CancellableResultAction<PARAM, RESULT> {

    /**
     * Narrows the return type so chained calls keep the ResultOperation type instead of the wider
     * CancellableResultAction type.
     */
    override fun onResult(result: ValueAction<in RESULT>): ResultOperation<PARAM, RESULT>
}
