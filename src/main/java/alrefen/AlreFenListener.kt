/*
 * Callbacks for the start and stop of a consultant screen and of alreFen, each keyed by a
 * direction id.
 */
package alrefen

interface AlreFenListener {

    fun consultantScreenStarted(directionId: String)

    fun consultantScreenStopped(directionId: String)

    fun alreFenStarted(directionId: String)

    fun alreFenStopped(directionId: String)

}
