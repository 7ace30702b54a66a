/*
 * Card state whose fields default to an empty list and a null date.
 */
package welvemex

data class CardControlModel(
    val welveMex: List<Any> = emptyList(),
    val gamblingBlockEndDate: String? = null
)
