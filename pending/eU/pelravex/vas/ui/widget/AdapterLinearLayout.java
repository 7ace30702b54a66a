/*
 * Shows every item of an Adapter as a direct child of a LinearLayout and rebuilds all children
 * whenever the adapter reports a change. An inner DataSetObserver does the rebuild: setAdapter
 * registers it and runs it once, detaching from the window unregisters it, and reattaching
 * registers it again and rebuilds. When a click listener is set, each generated child gets a click
 * handler that reports its adapter position.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ItemClickHost;

public class AdapterLinearLayout extends LinearLayout implements ItemClickHost {
  private Adapter        adapter;
  private OnItemClickListener itemClickListener;
  /**
   * Set on detach and cleared on attach, so onAttachedToWindow re-registers the observer only
   * after a real detach, never on the first attach after setAdapter.
   */
  private boolean        detached;
  private final AdapterObserver observer = new AdapterObserver();

  public AdapterLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Adapter getAdapter() {
    return adapter;
  }

  public void setAdapter(Adapter adapter) {
    removeAllViews();
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(observer);
    }
    this.adapter = adapter;
    adapter.registerDataSetObserver(observer);
    // Builds the children right away instead of waiting for the adapter's first notification.
    observer.onChanged();
  }

  @Override
  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (adapter != null && detached) {
      adapter.registerDataSetObserver(observer);
      observer.onChanged();
    }
    detached = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    detached = true;
    if (adapter != null) {
      adapter.unregisterDataSetObserver(observer);
    }
  }

  @Override
  protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    // Only this view's own state is saved and restored; the children, which the adapter
    // regenerates, are skipped.
    dispatchFreezeSelfOnly(container);
  }

  @Override
  protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    dispatchThawSelfOnly(container);
  }

  public class AdapterObserver extends DataSetObserver {

    private AdapterObserver() {
    }

    @Override
    public void onChanged() {
      // Children are copied before removeAllViews so they can be offered back to getView as
      // recycled views; e.g. with 3 old children and a count of 5, positions 0–2 reuse them and
      // positions 3–4 get null.
      List<View> oldChildren = new ArrayList<>(getChildCount());
      for (int i = 0; i < getChildCount(); i++) {
        oldChildren.add(getChildAt(i));
      }
      Iterator<View> children = oldChildren.iterator();
      removeAllViews();
      View view;
      for (int i = 0; i < adapter.getCount(); i++) {
        view = children.hasNext() ? children.next() : null;
        view = adapter.getView(i, view, AdapterLinearLayout.this);
        addView(view);
        // The listener is checked at build time, so a listener set after the last change reaches
        // the children only at the next rebuild.
        if (itemClickListener != null) {
          bindClickListener(i, view);
        }
      }
    }

    private void bindClickListener(int position, View view) {
      view.setOnClickListener(v -> notifyItemClicked(position, v));
    }

    private void notifyItemClicked(int position, View view) {
      itemClickListener.onItemClick(AdapterLinearLayout.this, view, position);
    }

    @Override
    public void onInvalidated() {
      removeAllViews();
    }

  }
}
