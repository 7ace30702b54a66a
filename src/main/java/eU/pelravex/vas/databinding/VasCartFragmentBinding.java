/*
 * Binds a cart screen made of two included layouts inside a RelativeLayout root. bind finds the
 * summary view and the list view by id and hands each to its own binding's bind. It stores the
 * resulting nested bindings rather than raw views, so callers reach the inner widgets through
 * summary and list. inflate creates the hierarchy from its layout resource and passes it to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasCartFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final VasCartSummaryBigBinding summary;

  @NonNull
  public final VasListFragmentBinding list;

  @NonNull
  public static VasCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.cartFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCartFragmentBinding(@NonNull RelativeLayout root,
      @NonNull VasCartSummaryBigBinding summary, @NonNull VasListFragmentBinding list) {
    this.root = root;
    this.summary = summary;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCartFragmentBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      id = WidgetIds.summary;
      // The summary is fetched as a plain View because its own binding, not this class, checks its
      // type and children.
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // The nested bind runs before list is searched. A child missing inside the summary therefore
      // throws from VasCartSummaryBigBinding.bind even when list is also absent. That bind casts
      // the view to FrameLayout, so the summary id must be on a FrameLayout.
      VasCartSummaryBigBinding binding_summary = VasCartSummaryBigBinding.bind(summary);

      id = WidgetIds.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The view found under WidgetIds.list is handed to VasListFragmentBinding.bind, and its
      // result becomes the list field.
      VasListFragmentBinding binding_list = VasListFragmentBinding.bind(list);

      // Both nested bindings exist at this point; only the root cast to RelativeLayout can still
      // fail, with ClassCastException.
      return new VasCartFragmentBinding((RelativeLayout) rootView, binding_summary, binding_list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
