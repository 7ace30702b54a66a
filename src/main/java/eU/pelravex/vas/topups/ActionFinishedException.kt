package eu.pelravex.vas.topups

import com.dorrebex.android.actions.impl.ActionFinished
import com.dorrebex.android.restcommunication.RestResult
import com.dorrebex.android.restcommunication.results.OperationResultAction

/**
 * An unsuccessful operation result carried as an exception (CoroutineResultHandler, PaymentActions).
 */
class ActionFinishedException(val action: ActionFinished<OperationResultAction<*>, RestResult>) : Exception()
