/*
 * A marker object sent as a bind payload so a card refreshes only its highlight.
 */
package accounts.carousel

object AccountUpdatePayload
