/*
 * Models ticket state with one singleton case, BlikTicketEmpty.
 */
package blik2

sealed class BlikTicketState {
    object BlikTicketEmpty : BlikTicketState()
}
