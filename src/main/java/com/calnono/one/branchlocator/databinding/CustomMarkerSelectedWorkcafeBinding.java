/*
 * Binds the custom_marker_selected_workcafe layout, a RelativeLayout root with an icon image
 * inside. It has the same two fields and marker_icon lookup as the other marker bindings, and only
 * the layout it inflates differs. Callers inflate through either overload or bind an existing
 * root. bind throws a NullPointerException naming the ID when the icon is not among the root's
 * descendants.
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

public final class CustomMarkerSelectedWorkcafeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customMarker;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public static CustomMarkerSelectedWorkcafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerSelectedWorkcafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root; if attachToParent is
    // true it is then added to parent, which must be non-null.
    View root = inflater.inflate(AppResources.layout.custom_marker_selected_workcafe, parent, false);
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

  private CustomMarkerSelectedWorkcafeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarker, @NonNull ImageView markerIcon) {
    this.rootView = rootView;
    this.customMarker = customMarker;
    this.markerIcon = markerIcon;
  }

  @NonNull
  public static CustomMarkerSelectedWorkcafeBinding bind(@NonNull View rootView) {
    // customMarker is obtained by casting the root, because findChildViewById does not consider
    // the root a candidate.
    RelativeLayout customMarker = (RelativeLayout) rootView;

    int markerIconViewId = AppResources.ViewIds.marker_icon;
    ImageView markerIcon = ViewBindings.findChildViewById(rootView, markerIconViewId);
    // Failing here means the tree lacks the icon; bind never builds a binding with a null
    // markerIcon.
    if (markerIcon == null) {
      String missingId = rootView.getResources().getResourceName(markerIconViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomMarkerSelectedWorkcafeBinding((RelativeLayout) rootView, customMarker,
        markerIcon);
  }
}
