package com.calnono.flame.components.view.v2.list.summarylist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A concrete builder of [OperativeSummaryItem] instances.
 */
class SummaryItemBuilder(
  source: SummaryItem? = null,
) {

  /**
   * Lateinit because no default content exists; the empty item's content throws when read.
   */
  private lateinit var content: @Composable (Modifier) -> Unit

  init {
    // Content is copied only from a source. Without one, setContent must be called before build().
    source?.let { content = it.content }
  }

  /**
   * Each field takes the source value, or else the empty item's default: dot and line shown, no
   * requester, no tag.
   */
  private var dotVisibility = source?.dotVisibility ?: EmptySummaryItem.dotVisibility

  /**
   * There is no setter, so the requester can only come from the source; otherwise it stays null.
   */
  private var focusRequester = source?.focusRequester ?: EmptySummaryItem.focusRequester

  private var lineVisibility = source?.lineVisibility ?: EmptySummaryItem.lineVisibility

  private var tag = source?.tag ?: EmptySummaryItem.tag

  /**
   * Create an instance of [OperativeSummaryItem].
   */
  fun build(): SummaryItem {
    // Fails when neither a source nor setContent gave content.
    if (!::content.isInitialized) {
      throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/list/summarylist/FlameSummaryList.compose.kt:212: The property 'content' is marked as @Lateinit and must be initialized.")
    }
    // Each call returns a new immutable item, so later setter calls don't change items already
    // built.
    return OperativeSummaryItem(
      content = content,
      dotVisibility = dotVisibility,
      focusRequester = focusRequester,
      lineVisibility = lineVisibility,
      tag = tag,
    )
  }

  /**
   * @param content A [Composable] with a [Modifier] parameter.
   */
  fun setContent(content: @Composable (Modifier) -> Unit) {
    this.content = content
  }

  /**
   * @param dotVisibility Whether the dot of the item is drawn or not.
   */
  fun setDotVisibility(dotVisibility: Boolean) {
    this.dotVisibility = dotVisibility
  }

  /**
   * @param lineVisibility Whether the line of the item is drawn or not.
   */
  fun setLineVisibility(lineVisibility: Boolean) {
    this.lineVisibility = lineVisibility
  }

  /**
   * @param tag An optional tag of the item.
   */
  fun setTag(tag: String?) {
    this.tag = tag
  }
}
