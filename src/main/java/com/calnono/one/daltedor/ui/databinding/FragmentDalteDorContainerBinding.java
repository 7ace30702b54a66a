/*
 * Binds the DalteDor container layout, a LinearLayout root holding a FrameLayout container and a
 * OneTopBar, to typed fields. inflate turns the layout resource into a view tree and always
 * finishes in bind, which requires both children and otherwise throws NullPointerException naming
 * the first one absent.
 */
package com.calnono.one.daltedor.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import alertsresources.LayoutIds;
import alertsresources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentDalteDorContainerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final OneTopBar topBar;

  private FragmentDalteDorContainerBinding(LinearLayout rootView,
      FrameLayout container, OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.topBar = topBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDalteDorContainerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDalteDorContainerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added to parent by hand when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDalteDorContainerBinding bind(View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the top bar, so when both are missing the error names the container.
      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.topBar;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentDalteDorContainerBinding((LinearLayout) rootView, container,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
