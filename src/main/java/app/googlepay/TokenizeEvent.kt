/*
 * Tokenization outcome: token id on success, cancellation, or dismissal.
 */
package app.googlepay

sealed interface TokenizeEvent {
    data class Tokenized(val tokenId: String) : TokenizeEvent
    object Cancelled : TokenizeEvent
    object Dismissed : TokenizeEvent
}
