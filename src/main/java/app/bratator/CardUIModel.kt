/*
 * Card display data: an alias and an absolute URL, both nullable.
 */
package app.bratator

data class CardUIModel(val alias: String?, val absoluteUrl: String?)
