/*
 * Binds a location summary item inside a ConstraintLayout root. The item has a card, two icons and
 * a text. inflate builds the tree from LayoutIds.view_lisboa_operative_summary_oneplan_location
 * and passes the root to bind. bind checks all four children in the order card, start icon, end
 * icon, text. It returns an immutable holder, or throws with the first missing child's resource
 * name.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewLisboaOperativeSummaryOneplanLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an androidx CardView. Elevation and corners come from the layout, not from this class.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView locationText;

  private ViewLisboaOperativeSummaryOneplanLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.card = card;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaOperativeSummaryOneplanLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaOperativeSummaryOneplanLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but nothing is attached during inflation. Any attaching is
    // done by addView only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_lisboa_operative_summary_oneplan_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaOperativeSummaryOneplanLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the card is checked first, a layout with none of the four views reports
      // oneplan_location_card.
      id = ResourceIds.oneplan_location_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.oneplan_location_start_icon;
      // The view with this id must be an ImageView or a subclass of it, or the assignment throws
      // ClassCastException.
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.oneplan_location_end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ResourceIds.oneplan_location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // All four children have been checked to be non-null. Only the ConstraintLayout cast of the
      // root can still fail here.
      return new ViewLisboaOperativeSummaryOneplanLocationBinding((ConstraintLayout) rootView, card,
          startIcon, endIcon, locationText);
    }
    // id names the child that failed, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
