/*
 * A sealed set of three singleton states, so a when over them can be exhaustive.
 */
package app.braravio.model

sealed class BraraVioEvent {
    object Idle : BraraVioEvent()
    object Refreshing : BraraVioEvent()
    object Dismissed : BraraVioEvent()
}
