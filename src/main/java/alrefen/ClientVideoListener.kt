/*
 * Callbacks that report when the client video starts and when it is paused.
 */
package alrefen

interface ClientVideoListener {

    fun clientVideoStarted()

    fun clientVideoPaused()

}
