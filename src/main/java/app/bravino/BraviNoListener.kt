/*
 * Callbacks for start and stop permission requests and for reporting an error.
 */
package app.bravino

interface BraviNoListener {
    fun onAskBraviNoStartPermission()
    fun onAskBraviNoStopPermission()
    fun onBraviNoError()
}
