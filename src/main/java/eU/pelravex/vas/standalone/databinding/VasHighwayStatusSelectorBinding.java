/*
 * Binds the DrawableIds.vasHighwayStatusSelector layout, a LinearLayout root, to a Switch and a
 * TextView found beneath it. inflate creates the tree and calls bind. bind resolves the Switch
 * first, then the label, and builds the holder only when both are non-null.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public final class VasHighwayStatusSelectorBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final Switch statusSwitch;

  public final TextView labelText;

  public static VasHighwayStatusSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHighwayStatusSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is attached by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(DrawableIds.vasHighwayStatusSelector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHighwayStatusSelectorBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = StringIds.statusSwitch;
      Switch statusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitch == null) {
        break missingId;
      }

      // If the Switch was found but this label is missing, id now holds statusLabel, so the
      // message names the label rather than the Switch.
      id = StringIds.statusLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new VasHighwayStatusSelectorBinding((LinearLayout) rootView, statusSwitch, labelText);
    }
    // Only a break lands here; getResourceName gives the full name of the ID held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHighwayStatusSelectorBinding(LinearLayout rootLayout, Switch statusSwitch,
      TextView labelText) {
    this.rootLayout = rootLayout;
    this.statusSwitch = statusSwitch;
    this.labelText = labelText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
