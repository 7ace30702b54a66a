/*
 * A ProvidedValueAction that scrolls the RecyclerView supplied by the provider to the given
 * adapter position.
 */
package ui.adapter;

import app.view2.ProvidedValueAction;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public class ScrollToPositionFiller extends ProvidedValueAction<Integer, RecyclerView> {

  public ScrollToPositionFiller(Function0<? extends RecyclerView> provider) {
    super(provider);
  }

  @Override
  protected void applyValue(RecyclerView view, Integer value) {
    // A null Integer fails on unboxing with NullPointerException.
    view.scrollToPosition(value);
  }
}
