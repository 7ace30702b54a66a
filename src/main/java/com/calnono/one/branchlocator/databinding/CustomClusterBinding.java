/*
 * Binds the custom_cluster layout, a RelativeLayout root that contains one count text view.
 * inflate builds the tree and defers to bind. bind requires the count view and otherwise throws a
 * NullPointerException naming the missing ID. The root is exposed twice: through getRoot and
 * through the customMarker field, and both are the same instance.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class CustomClusterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView customClusterNum;

  @NonNull
  public final RelativeLayout customMarker;

  @NonNull
  public static CustomClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but not attached; attaching,
    // when asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.custom_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private CustomClusterBinding(@NonNull RelativeLayout rootView,
      @NonNull BLTextView customClusterNum, @NonNull RelativeLayout customMarker) {
    this.rootView = rootView;
    this.customClusterNum = customClusterNum;
    this.customMarker = customMarker;
  }

  @NonNull
  public static CustomClusterBinding bind(@NonNull View rootView) {
    int customClusterNumViewId = AppResources.ViewIds.custom_cluster_num;
    BLTextView customClusterNum = ViewBindings.findChildViewById(rootView, customClusterNumViewId);
    // A null here means the inflated or supplied tree has no descendant with this ID; bind fails
    // at once rather than returning a binding with a null field.
    if (customClusterNum == null) {
      String missingId = rootView.getResources().getResourceName(customClusterNumViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // customMarker is the root cast to RelativeLayout, not a searched child, since
    // findChildViewById skips the root; a root of another type throws ClassCastException here.
    RelativeLayout customMarker = (RelativeLayout) rootView;

    return new CustomClusterBinding((RelativeLayout) rootView, customClusterNum, customMarker);
  }
}
