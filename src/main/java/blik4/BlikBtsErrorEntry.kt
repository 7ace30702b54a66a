/*
 * One parsed error; systemCode repeats the second underscore-separated part of message.
 */
package blik4

data class BlikBtsErrorEntry(
    val errorCode: String,
    val systemCode: String,
    val message: String,
    val description: String?
)
