/*
 * Wraps a layout that consists of just a FrameLayout root, with no child views to look up. inflate
 * creates the tree and bind only checks and casts the root. The result exposes nothing beyond
 * getRoot.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasEventsNotItemsViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static VasEventsNotItemsViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventsNotItemsViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches when asked and requires a non-null parent
    // then.
    View root = inflater.inflate(LayoutIds.vasEventsNotItemsViewItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventsNotItemsViewItemBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is rejected by this
    // explicit check instead. The exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new VasEventsNotItemsViewItemBinding((FrameLayout) rootView);
  }

  private VasEventsNotItemsViewItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
