/*
 * A LinearLayoutManager that reports it cannot scroll vertically, so the RecyclerView never
 * scrolls itself on that axis.
 */
package ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLayoutManager extends LinearLayoutManager {
  NonScrollingLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
