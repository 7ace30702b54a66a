/*
 * Setting fired to true, as running trigger does, invokes callback, while setting it to false does
 * not.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

class DeferredAction {
    private val trigger = Runnable {
        fired = true
    }
    private var fired: Boolean = false
        set(value) {
            field = value
            if (value) {
                callback()
            }
        }
    private var callback: () -> Unit = {}
}
