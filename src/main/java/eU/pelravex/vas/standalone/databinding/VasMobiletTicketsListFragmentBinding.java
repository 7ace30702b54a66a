/*
 * Binds the ticket-list fragment layout, which exposes only its root FrameLayout. inflate creates
 * the tree and passes it to bind, which checks the root for null and casts it.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasMobiletTicketsListFragmentBinding implements ViewBinding {
  /**
   * The only view kept; the layout declares no child fields, so callers work from getRoot.
   */
  private final FrameLayout rootLayout;

  private VasMobiletTicketsListFragmentBinding(FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static VasMobiletTicketsListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMobiletTicketsListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_mobilet_tickets_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null root and ClassCastException for a root that is not a
   * FrameLayout; no children are looked up.
   */
  public static VasMobiletTicketsListFragmentBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasMobiletTicketsListFragmentBinding((FrameLayout) rootView);
  }
}
