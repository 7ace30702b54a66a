/*
 * Binds the custom_marker_selected_correo layout, a RelativeLayout root holding an icon image. Its
 * members and lookup match the other marker bindings and use the same marker_icon ID, with only
 * the inflated layout differing. inflate defers to bind. bind casts the root, resolves the icon,
 * and throws a NullPointerException naming the ID if the icon is not a descendant of the root.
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

public final class CustomMarkerSelectedCorreoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customMarker;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public static CustomMarkerSelectedCorreoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerSelectedCorreoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root so bind can
    // cast it; the optional attach follows and requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.custom_marker_selected_correo, parent, false);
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

  private CustomMarkerSelectedCorreoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarker, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.customMarker = customMarker;
    this.markerIcon = markerIcon;
  }

  @NonNull
  public static CustomMarkerSelectedCorreoBinding bind(@NonNull View rootView) {
    // Same object as rootView: the root is cast rather than searched because findChildViewById
    // never matches the root itself.
    RelativeLayout customMarker = (RelativeLayout) rootView;

    int markerIconViewId = AppResources.ViewIds.marker_icon;
    // A null result aborts bind, so no binding exists whose markerIcon is null.
    ImageView markerIcon = ViewBindings.findChildViewById(rootView, markerIconViewId);
    if (markerIcon == null) {
      String missingId = rootView.getResources().getResourceName(markerIconViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomMarkerSelectedCorreoBinding((RelativeLayout) rootView, customMarker,
        markerIcon);
  }
}
