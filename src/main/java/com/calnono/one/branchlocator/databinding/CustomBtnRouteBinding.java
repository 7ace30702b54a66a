/*
 * Wraps the custom_btn_route layout, a ConstraintLayout root holding a distance text view and a
 * route icon. It exposes the two children and the root as final fields. The inflate overloads
 * create the tree and then call bind, which looks each child up in turn. The first required child
 * that is absent stops bind with a NullPointerException naming that ID's resource, so later views
 * are not checked.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class CustomBtnRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView basicInfoDistance;

  @NonNull
  public final ConstraintLayout customBtnRouterLayout;

  @NonNull
  public final ImageView icRoute;

  @NonNull
  public static CustomBtnRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBtnRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true
    // it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(AppResources.layout.custom_btn_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CustomBtnRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView basicInfoDistance, @NonNull ConstraintLayout customBtnRouterLayout,
      @NonNull ImageView icRoute) {
    this.rootView = rootView;
    this.basicInfoDistance = basicInfoDistance;
    this.customBtnRouterLayout = customBtnRouterLayout;
    this.icRoute = icRoute;
  }

  @NonNull
  public static CustomBtnRouteBinding bind(@NonNull View rootView) {
    int basicInfoDistanceViewId = AppResources.ViewIds.basic_info_distance;
    BLTextView basicInfoDistance = ViewBindings.findChildViewById(rootView, basicInfoDistanceViewId);
    // getResourceName turns the numeric ID into its resource name, so the error names the missing
    // view rather than just a number.
    if (basicInfoDistance == null) {
      String missingId = rootView.getResources().getResourceName(basicInfoDistanceViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This field is the root itself, taken by cast because findChildViewById never matches the
    // root. customBtnRouterLayout and getRoot therefore return the same object.
    ConstraintLayout customBtnRouterLayout = (ConstraintLayout) rootView;

    int icRouteViewId = AppResources.ViewIds.ic_route;
    // Looked up only after the distance view succeeds, so when both views are missing the error
    // reports basic_info_distance.
    ImageView icRoute = ViewBindings.findChildViewById(rootView, icRouteViewId);
    if (icRoute == null) {
      String missingId = rootView.getResources().getResourceName(icRouteViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomBtnRouteBinding((ConstraintLayout) rootView, basicInfoDistance,
        customBtnRouterLayout, icRoute);
  }
}
