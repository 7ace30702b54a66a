/*
 * True only for a GeneralError carrying exactly this code string; any other error type gives
 * false.
 */
package transfer.errors

import app.flow.ProcessError

fun ProcessError.isLimitExceededError(): Boolean = this is ProcessError.GeneralError && code == "17"
