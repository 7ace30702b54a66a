/*
 * Immutable carrier of four strings, compared and copied by value.
 */
package app.greetings.dto

data class HelloWorldDataDTO(
    val param1: String,
    val param2: String,
    val param3: String,
    val param4: String
)
