/*
 * Remembers a scroll position per key as the bound value changes on a RecyclerView. Each fill
 * stores the first completely visible position under the previous key, then scrolls to the
 * position saved for the new key, or to 0. The map may be shared with other fillers.
 */
package ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrebex.android.toolkit.view.BaseFiller;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class KeyedScrollRestoreFiller<T, K> extends BaseFiller<T, RecyclerView> {
  private final Map<K, Integer> positions;

  private final Function1<T, K> keySelector;

  private K lastKey;

  public KeyedScrollRestoreFiller(RecyclerView target, Map<K, Integer> positions, Function1<? super T, ? extends K> function1) {
    super(target);
    this.positions = positions;
    this.keySelector = (Function1<T, K>) function1;
  }

  @Override
  protected void fillView(RecyclerView view, T object) {

    // With any other layout manager nothing happens, and lastKey stays unchanged.
    if (view.getLayoutManager() instanceof LinearLayoutManager) {
      LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
      // On the first fill, or after a null key, there is nothing to save. Example: bind A, scroll
      // to 12, bind B stores {A:12} and shows B at 0; binding A again returns to 12.
      if (lastKey != null) {
        positions.put(lastKey, layoutManager.findFirstCompletelyVisibleItemPosition());
      }

      lastKey = keySelector.invoke(object);
      Integer scrollPosition = positions.get(lastKey);

      layoutManager.scrollToPositionWithOffset(scrollPosition != null ? scrollPosition : 0, 0);
    }

  }

}
