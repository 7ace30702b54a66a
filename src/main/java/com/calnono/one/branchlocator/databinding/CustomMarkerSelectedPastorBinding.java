/*
 * Binds the custom_marker_selected_pastor layout, a RelativeLayout root holding an icon image. It
 * follows the same shape as the other marker bindings and uses the shared marker_icon ID. The
 * inflate overloads create the tree and pass its root to bind. bind casts the root, finds the
 * icon, and throws a NullPointerException naming the ID if the icon is missing.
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

public final class CustomMarkerSelectedPastorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customMarker;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public static CustomMarkerSelectedPastorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerSelectedPastorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters here; it receives the view through addView
    // below when attachToParent is true, and must then not be null.
    View root = inflater.inflate(AppResources.layout.custom_marker_selected_pastor, parent, false);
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

  private CustomMarkerSelectedPastorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarker, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.customMarker = customMarker;
    this.markerIcon = markerIcon;
  }

  @NonNull
  public static CustomMarkerSelectedPastorBinding bind(@NonNull View rootView) {
    // The root itself fills customMarker, so getRoot and customMarker are one instance; a
    // non-RelativeLayout root throws ClassCastException.
    RelativeLayout customMarker = (RelativeLayout) rootView;

    int markerIconViewId = AppResources.ViewIds.marker_icon;
    // The search covers only the root's descendants.
    ImageView markerIcon = ViewBindings.findChildViewById(rootView, markerIconViewId);
    if (markerIcon == null) {
      String missingId = rootView.getResources().getResourceName(markerIconViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomMarkerSelectedPastorBinding((RelativeLayout) rootView, customMarker,
        markerIcon);
  }
}
