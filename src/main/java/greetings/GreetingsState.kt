/*
 * Lists the greetings error outcomes: an unknown error or one with a message.
 */
package greetings

sealed class GreetingsState {
    object UnknownError : GreetingsState()
    data class GenericError(val message: String) : GreetingsState()
}
