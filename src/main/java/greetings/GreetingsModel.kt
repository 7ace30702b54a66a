/*
 * Carries a greeting with hour and minute, padding minutes below 10, so 7 shows as 07.
 */
package greetings

data class GreetingsModel(
    val greetingsMessage: String,
    val currentHour: Int,
    val currentMinute: Int
) {
    val formattedMinute: String get() = if (currentMinute < 10) "0$currentMinute" else "$currentMinute"
}
