/*
 * Paging links for a result set; each may be null, and two sets are equal only when all four
 * match.
 */
package alerts.model

data class LinksModel(
    val self: UrlModel?,
    val first: UrlModel?,
    val prev: UrlModel?,
    val next: UrlModel?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LinksModel
        return self == other.self &&
            first == other.first &&
            prev == other.prev &&
            next == other.next
    }
}
