/*
 * One video entry: a title and an image resource for its thumbnail.
 */
package quatetra

data class OneQuateTraVideosItem(
    val title: String,
    val image: Int
)
