/*
 * Binds the custom_marker_selected layout, whose root is a RelativeLayout containing an icon
 * image. It has the same members as the unselected marker binding and looks up the same
 * marker_icon ID. Code can therefore reach the icon through either binding type in the same way.
 * inflate hands the tree to bind, and bind throws a NullPointerException naming the ID when the
 * icon is missing.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;

public final class CustomMarkerSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customMarker;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public static CustomMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and, when attachToParent is true, added to parent explicitly;
    // parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.custom_marker_selected, parent, false);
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

  private CustomMarkerSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarker, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.customMarker = customMarker;
    this.markerIcon = markerIcon;
  }

  @NonNull
  public static CustomMarkerSelectedBinding bind(@NonNull View rootView) {
    // customMarker aliases the root; findChildViewById would not return the root, so the cast is
    // how this field is filled.
    RelativeLayout customMarker = (RelativeLayout) rootView;

    int markerIconViewId = AppResources.ViewIds.marker_icon;
    ImageView markerIcon = ViewBindings.findChildViewById(rootView, markerIconViewId);
    // Resolving the numeric ID to a resource name gives a readable error for the first and only
    // required child.
    if (markerIcon == null) {
      String missingId = rootView.getResources().getResourceName(markerIconViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomMarkerSelectedBinding((RelativeLayout) rootView, customMarker, markerIcon);
  }
}
