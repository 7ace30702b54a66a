/*
 * Wraps a layout whose root is itself a FitBoundsTextView. inflate builds it from the resource,
 * and bind null-checks and casts the root. The binding exposes that single view both as text and
 * through getRoot. No child lookup happens, so bind fails only on a null root or a root of another
 * class, never on a missing ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.FitBoundsTextView;

public final class VasParkingZoneTileTextBinding implements ViewBinding {
  @NonNull
  private final FitBoundsTextView rootView;

  @NonNull
  public final FitBoundsTextView text;

  @NonNull
  public static VasParkingZoneTileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasParkingZoneTileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_parking_zone_tile_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasParkingZoneTileTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the binding would silently hold a null
    // root. This check is the only place a null root is caught.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and the root are the same object, not a child found inside it.
    FitBoundsTextView text = (FitBoundsTextView) rootView;

    return new VasParkingZoneTileTextBinding((FitBoundsTextView) rootView, text);
  }

  private VasParkingZoneTileTextBinding(@NonNull FitBoundsTextView rootView,
      @NonNull FitBoundsTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FitBoundsTextView getRoot() {
    return rootView;
  }
}
