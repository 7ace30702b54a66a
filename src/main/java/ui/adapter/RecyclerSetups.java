/*
 * Small reusable ValueAction setups for RecyclerViews and LinearLayoutManagers, covering prefetch
 * counts and spacing decorations.
 */
package ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.recyclerview.DividerItemDecoration;
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewSetupsKt;

import eu.pelravex.vas.util.DeviceUtils;

public final class RecyclerSetups {
  public static ValueAction<LinearLayoutManager> prefetchSetup(int itemMinWidth, Context context) {
    int screenWidth = DeviceUtils.getScreenWidth(context);
    // Example: screen width 1080 and itemMinWidth 300 give 3 + 1 = 4, where the extra one covers a
    // partly visible item. An itemMinWidth of 0 throws ArithmeticException.
    return prefetchCountSetup((screenWidth / itemMinWidth) + 1 );
  }

  public static ValueAction<RecyclerView> decorationSetup(RecyclerView.ItemDecoration decoration) {
    return RecyclerViewSetupsKt.decoration(decoration);
  }

  private static void applyPrefetchCount(int count, LinearLayoutManager layoutManager) {
    // RecyclerView uses this count when the list is nested inside another scrolling RecyclerView.
    layoutManager.setInitialPrefetchItemCount(count);
  }

  public static ValueAction<RecyclerView> horizontalSpacingSetup(int spacing) {
    RecyclerView.ItemDecoration decoration = DividerItemDecoration.betweenHorizontalItemsWithoutBorders(spacing);
    return RecyclerSetups.decorationSetup(decoration);
  }

  public static ValueAction<LinearLayoutManager> prefetchCountSetup(int count) {
    // The count is captured once, and each manager the action runs on gets the same value.
    return layoutManager -> applyPrefetchCount(count, layoutManager);
  }

  public static ValueAction<RecyclerView> verticalSpacingSetup(int spacing) {
    RecyclerView.ItemDecoration decoration = DividerItemDecoration.betweenVerticalItems(spacing);
    return RecyclerSetups.decorationSetup(decoration);
  }
}
