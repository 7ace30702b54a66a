/*
 * Binds the branch_locator_maps_main_content layout: a LinearLayout root with a RelativeLayout, an
 * ImageView and a FragmentContainerView found by id. inflate builds the tree and hands the root to
 * bind, which looks up the three children and builds the binding only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.calnono.one.branchlocator.AppResources;

public final class BranchLocatorMapsMainContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnGps;

  @NonNull
  public final ImageView btnGpsActivt;

  /**
   * Holds only the container view; this binding neither adds nor looks up any fragment in it.
   */
  @NonNull
  public final FragmentContainerView map;

  private BranchLocatorMapsMainContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnGps, @NonNull ImageView btnGpsActivt,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.btnGps = btnGps;
    this.btnGpsActivt = btnGpsActivt;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchLocatorMapsMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchLocatorMapsMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout's own root; parent, when attaching, is
    // added to afterwards and must then be non-null.
    View root = inflater.inflate(AppResources.layout.branch_locator_maps_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchLocatorMapsMainContentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in 'id' and skips the return.
    int id;
    // The order btn_gps, btn_gps_activt, map decides which id is reported when several are absent.
    missingId: {
      id = AppResources.ViewIds.btn_gps;
      RelativeLayout btnGps = ViewBindings.findChildViewById(rootView, id);
      if (btnGps == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btn_gps_activt;
      ImageView btnGpsActivt = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsActivt == null) {
        break missingId;
      }

      id = AppResources.ViewIds.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children were found.
      return new BranchLocatorMapsMainContentBinding((LinearLayout) rootView, btnGps, btnGpsActivt,
          map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
