/*
 * Wraps one page of items of type T with a nullable next page number and the total entry count.
 */
package blik2

data class BlikBtsPagedDataModel<T>(
    val data: List<T>,
    val nextPageNumber: Int?,
    val totalEntryCount: Int
)
