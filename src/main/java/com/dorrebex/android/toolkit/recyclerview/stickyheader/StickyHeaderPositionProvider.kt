package com.dorrebex.android.toolkit.recyclerview.stickyheader

import android.util.SparseIntArray
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.logic.event.EventSource
import com.dorrebex.android.toolkit.events.registerListener

/**
 * Finds sticky headers for item positions using [PositionItemProvider] and the [isHeader] predicate.
 * The header id is the header's position, -1 means "No associated header". Found header positions
 * are cached in a [SparseIntArray] which is cleared on every event of the change bus.
 */
internal class StickyHeaderPositionProvider<T>(
    changeBus: EventSource<Unit>,
    private val itemAtPositionProvider: PositionItemProvider<out T>,
    private val isHeader: (T?) -> Boolean,
) {
  private val headerPosMap = SparseIntArray()

  init {
    changeBus.registerListener {
      headerPosMap.clear()
    }
  }

  /**
   * Null when no header precedes the position or the found item is not of headerType.
   */
  fun <H : T> getHeaderFor(position: Int, headerType: Class<H>): H? {
    return getHeaderPositionFor(position)?.let(itemAtPositionProvider::getItemAtPosition)
        .let {
          if (headerType.isInstance(it)) it as H else null
        }
  }

  /**
   * Returns -1 when no header exists at or above the position.
   */
  fun getHeaderIdFor(position: Int): Long {
    return getHeaderPositionFor(position)?.toLong() ?: -1L
  }

  fun getHeaderPositionFor(position: Int): Int? {
    // -2 marks "not cached", because stored values are always positions of 0 or more. Misses are
    // not cached, so positions without a header scan again on every call.
    var headerPosition = headerPosMap[position, SENTINEL_VALUE]
    if (headerPosition == SENTINEL_VALUE) {
      headerPosition = position

      // The scan walks back from the position itself, so a header is its own header. With headers
      // at 0 and 5, position 7 maps to 5.
      while (headerPosition >= 0) {
        val currentItem = itemAtPositionProvider.getItemAtPosition(headerPosition)
        if (currentItem != null && isHeader(currentItem)) {
          headerPosMap.put(position, headerPosition)
          return headerPosition
        }

        headerPosition -= 1
      }
      return null
    }
    return headerPosition
  }

  private companion object {
    const val SENTINEL_VALUE = -2
  }
}
