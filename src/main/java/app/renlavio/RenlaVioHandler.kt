/*
 * Callback that RenlaVioInterceptor invokes when a matching response arrives.
 */
package app.renlavio

interface RenlaVioHandler {
    fun onRenlaVio()
}
