package app.ui.callbacks

import kotlin.Function0

/**
 *
 * Util class that holds a replaceable default action callback.
 *
 */
object DefaultActionHolder {
    /**
     * Starts as a no-op, so getCallback always returns a callable action.
     */
    @JvmStatic
    private var callback: Function0<Unit> = { defaultCallback() }

    /**
     * The default callback action is to do nothing.
     */
    @JvmStatic
    private fun defaultCallback() {
        // no-op
    }

    /**
     * Sets the callback action.
     *
     * Any action that is set will be returned by [getCallback].
     */
    fun setCallback(callback: Function0<Unit>) {
        // Overwrites any earlier callback; only the most recently set one is returned.
        DefaultActionHolder.callback = callback
    }

    /**
     * Returns the current callback action.
     */
    fun getCallback(): Function0<Unit> = callback
}
