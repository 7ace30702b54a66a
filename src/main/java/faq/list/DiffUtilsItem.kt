/*
 * Holds one question-and-answer row plus its mutable expanded flag.
 */
package faq.list

data class DiffUtilsItem(
    val question: CharSequence,
    val answer: CharSequence,
    var expanded: Boolean = false
)
