/*
 * Two-way callback that reports only whether an operation succeeded or failed.
 */
package app.listeners

interface ResultListener {

    fun onSuccess()

    fun onFailure()
}
