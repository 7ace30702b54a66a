/*
 * Binds a layout whose only view is a TextView, so the root and validToText are the same view.
 * bind does no ID lookups: it rejects null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasListItemActiveTransportValidToBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView validToText;

  private VasListItemActiveTransportValidToBinding(@NonNull TextView rootView,
      @NonNull TextView validToText) {
    this.rootView = rootView;
    this.validToText = validToText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemActiveTransportValidToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemActiveTransportValidToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasListItemActiveTransportValidTo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemActiveTransportValidToBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource name to report, so a null root is the only
    // failure this method raises itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; the second cast below sees the
    // same object.
    TextView validToText = (TextView) rootView;
    return new VasListItemActiveTransportValidToBinding((TextView) rootView, validToText);
  }
}
