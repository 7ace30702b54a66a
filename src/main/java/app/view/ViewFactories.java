/*
 * Provides a static factory that builds a PagerAdapterBinder from an index and view ID with false
 * as its third argument. INSTANCE holds no state.
 */
package app.view;

import annotations.MethodMarker;

import android.view.View;

import com.dorrebex.android.base.interfaces.ValueAction;

public final class ViewFactories {
  public static final ViewFactories INSTANCE = new ViewFactories();

  private ViewFactories() {
  }

  @MethodMarker
  public static final ValueAction<View> createViewItem(int index, int viewId) {
    // The constructor receives viewId first and index second, the reverse of this method's
    // parameter order.
    return new PagerAdapterBinder(viewId, index, false);
  }

}
