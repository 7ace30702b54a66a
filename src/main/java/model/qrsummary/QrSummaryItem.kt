/*
 * A title and content text pair, compared by value as a data class.
 */
package model.qrsummary

data class QrSummaryItem(
    val title: String,
    val content: String
)
