/*
 * Holds the bookmark pages and the position to start on.
 */
package dortenor

data class BookmarksData(
  val pages: List<BookmarkPage>,
  val initialPosition: Int,
) {
  /**
   * EMPTY has no pages, so index 0 points to no page.
   */
  companion object { val EMPTY = BookmarksData(emptyList(), 0) }
}
