/*
 * Binds the DrawableIds.vasHighwayStatus layout, a ConstraintLayout root, to two TextViews and one
 * ImageView. inflate builds the views and delegates to bind. bind looks the children up by ID and
 * constructs the holder only when all three exist, otherwise it throws NullPointerException naming
 * the missing ID.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VasHighwayStatusBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView valueText;

  public final ImageView iconView;

  public static VasHighwayStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHighwayStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with parent for layout params but not attached; addView attaches only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(DrawableIds.vasHighwayStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHighwayStatusBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = StringIds.statusTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // valueText is looked up under StringIds.statusLabel, the same ID the status selector layout
      // uses for its label.
      id = StringIds.statusLabel;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = StringIds.statusIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new VasHighwayStatusBinding((ConstraintLayout) rootView, titleText, valueText, iconView);
    }
    // id still holds the ID of the view that failed, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasHighwayStatusBinding(ConstraintLayout rootLayout, TextView titleText,
      TextView valueText, ImageView iconView) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
