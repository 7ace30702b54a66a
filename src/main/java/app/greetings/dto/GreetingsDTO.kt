/*
 * Holds a greeting message together with an hour and minute value.
 */
package app.greetings.dto

data class GreetingsDTO(
    val greetingsMessage: String,
    val currentHour: Int,
    val currentMinute: Int
)
