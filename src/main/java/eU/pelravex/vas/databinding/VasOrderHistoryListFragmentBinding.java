/*
 * Binds the vasOrderHistoryListFragment layout: under a FrameLayout root, bind finds a
 * PinnedHeaderListView under the platform's android.R.id.list, a DefaultScrollbar and a header
 * view, and wraps the header in its own VasOrderHistoryHeaderTextBinding. Lookups run in a fixed
 * order and stop at the first absent view, so a layout missing several views reports only the
 * earliest one.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.quickscroll.DefaultScrollbar;
import eu.pelravex.quickscroll.PinnedHeaderListView;

public final class VasOrderHistoryListFragmentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PinnedHeaderListView list;

  public final DefaultScrollbar scrollbar;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the header's TextView
   * through headerText.text.
   */
  public final VasOrderHistoryHeaderTextBinding headerText;

  public static VasOrderHistoryListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasOrderHistoryListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasOrderHistoryListFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasOrderHistoryListFragmentBinding bind(View rootView) {
    int id;
    // Example: if the list is found but WidgetIds.itemU1 is absent, id still holds itemU1 at the
    // break, and the thrown message carries that resource's name.
    missingId: {
      id = android.R.id.list;
      PinnedHeaderListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = WidgetIds.itemU1;
      DefaultScrollbar scrollbar = ViewBindings.findChildViewById(rootView, id);
      if (scrollbar == null) {
        break missingId;
      }

      id = WidgetIds.itemE3;
      View headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      // Reached only once the header view exists; its bind then requires that view to be a
      // TextView, or the cast inside it fails.
      VasOrderHistoryHeaderTextBinding binding_headerText = VasOrderHistoryHeaderTextBinding.bind(headerText);

      return new VasOrderHistoryListFragmentBinding((FrameLayout) rootView, list, scrollbar,
          binding_headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasOrderHistoryListFragmentBinding(FrameLayout rootView,
      PinnedHeaderListView list, DefaultScrollbar scrollbar,
      VasOrderHistoryHeaderTextBinding headerText) {
    this.rootView = rootView;
    this.list = list;
    this.scrollbar = scrollbar;
    this.headerText = headerText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
