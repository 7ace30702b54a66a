/*
 * Callback for keyboard visibility changes; fun interface, so lambdas fit.
 */
package app.common.view

fun interface VisibilityCallback {
    fun onVisibilityChanged(visible: Boolean)
}
