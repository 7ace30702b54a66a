/*
 * Gives AmountAndRecipientAction a shortcut to ErrorHandler's shared default instance.
 */
package app.extension

import app.extensions.ErrorHandler

public fun AmountAndRecipientAction.provideDefault(): ErrorHandler {
    return ErrorHandler.defaultInstance()
}
