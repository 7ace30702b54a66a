/*
 * Records the outcome of a named action, with a success flag, a timestamp and an optional error
 * message.
 */
package app.status

class ActionResult (val name: String?,
                    val description: String?,
                    val isSuccess: Boolean,
                    val timestamp: Long,
                    val errorMessage: String?) {

}
