/*
 * Builds a divider decoration that gives each item only a bottom gap, and drops that gap next to
 * String items.
 */
package ui.adapter;

import android.graphics.Rect;

import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration;
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter;

public final class ItemDividers {

  private static final int headerAwareSpacing(RecyclerViewAdapter<Object> adapter, int space, int position) {

    // The gap is 0 if this item or the next one is a String. Example with space 8 and items ["A",
    // x, y]: position 0 gets 0, position 1 gets 8, and a position just before a String gets 0.
    if (adapter.getItemAtPosition(position + 1) instanceof String || adapter.getItemAtPosition(position) instanceof String) {
      return 0;
    } else {
      return space;
    }
  }

  public static final DividerItemDecoration createDecoration(RecyclerViewAdapter<Object> adapter, int size) {
    return new DividerItemDecoration((rect, offset, itemCount, b) -> applyItemOffsets(adapter, size, rect, offset, itemCount, b));
  }

  private static final void applyItemOffsets(RecyclerViewAdapter adapter, int space, Rect rect, int position, int itemCount, boolean b) {
    // Only the bottom offset is set; left, top and right stay 0.
    rect.set(0, 0, 0, headerAwareSpacing(adapter, space, position));
  }
}
