/*
 * A ValueAction that attaches a newly created EdgeSnapHelper to each RecyclerView it runs on.
 */
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrebex.android.base.interfaces.ValueAction;

public class SnapHelperAttacher implements ValueAction<RecyclerView> {
  @Override
  public void execute(RecyclerView value) {
    EdgeSnapHelper edgeSnapHelper = new EdgeSnapHelper();

    // Running this twice on the same RecyclerView throws IllegalStateException, because a fling
    // listener is already set.
    edgeSnapHelper.attachToRecyclerView(value);

  }
}
