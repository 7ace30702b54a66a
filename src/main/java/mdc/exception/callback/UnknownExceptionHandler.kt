/*
 * Callback that receives an UnknownException; each implementer decides how to handle it.
 */
package mdc.exception.callback

import pl.tallatia.module.mdc.api.exception.UnknownException

interface UnknownExceptionHandler {
    fun onUnknownException(exception: UnknownException)
}
