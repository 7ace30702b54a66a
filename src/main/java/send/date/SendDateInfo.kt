/*
 * Display text for a send date: a required subtitle, plus an optional description and tag.
 */
package send.date

data class SendDateInfo(
    val subTitle: CharSequence,
    val description: CharSequence? = null,
    val descriptionTag: CharSequence? = null
)
