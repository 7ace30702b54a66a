/*
 * Gives typed, final references to the views of the layout LayoutIds.fragmentTipsContainer: a
 * LinearLayout root with an included toolbar and a FrameLayout container. The toolbar is not
 * stored as a plain view. bind finds its root view by id and wraps it in
 * ViewLisboaToolbarGenericBinding, so callers reach the toolbar's own children through that nested
 * binding. inflate inflates the layout and hands the root to bind, which throws on the first
 * missing id.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.databinding.ViewLisboaToolbarGenericBinding;

public final class FragmentTipsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewLisboaToolbarGenericBinding toolbar;

  @NonNull
  public final FrameLayout container;

  private FragmentTipsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewLisboaToolbarGenericBinding toolbar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTipsContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.tipsContainerToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the container is checked, so it validates the toolbar's own
      // children first. Any exception it throws surfaces before a missing container could be
      // reported.
      ViewLisboaToolbarGenericBinding binding_toolbar = ViewLisboaToolbarGenericBinding.bind(toolbar);

      id = ResourceIds.tipsContainerFrame;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTipsContainerBinding((LinearLayout) rootView, binding_toolbar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
