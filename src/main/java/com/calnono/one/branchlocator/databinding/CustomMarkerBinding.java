/*
 * Binds the custom_marker layout: a RelativeLayout root with one icon image inside. inflate
 * creates the tree and then calls bind. bind casts the root and looks up the icon, throwing a
 * NullPointerException that names the ID if the icon is absent. The customMarker field and getRoot
 * refer to the same root object.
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

public final class CustomMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customMarker;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; adding to parent happens only when
    // attachToParent is true and then needs parent non-null.
    View root = inflater.inflate(AppResources.layout.custom_marker, parent, false);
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

  private CustomMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarker, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.customMarker = customMarker;
    this.markerIcon = markerIcon;
  }

  @NonNull
  public static CustomMarkerBinding bind(@NonNull View rootView) {
    // Cast before the icon lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any ID is searched.
    RelativeLayout customMarker = (RelativeLayout) rootView;

    int markerIconViewId = AppResources.ViewIds.marker_icon;
    // Only descendants of the root are searched; an icon placed as the root itself would not be
    // found.
    ImageView markerIcon = ViewBindings.findChildViewById(rootView, markerIconViewId);
    if (markerIcon == null) {
      String missingId = rootView.getResources().getResourceName(markerIconViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomMarkerBinding((RelativeLayout) rootView, customMarker, markerIcon);
  }
}
