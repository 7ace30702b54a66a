/*
 * Binds a personal-area header whose root is a LinearLayout. The root holds a divider view and two
 * text views. inflate builds the tree from LayoutIds.view_header_personal_area and passes the root
 * to bind. bind requires all three children and checks them in the order divider, name, info. It
 * returns a holder whose getRoot is typed as LinearLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewHeaderPersonalAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is kept as a plain View, so any view class that carries the divider id is accepted here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  private ViewHeaderPersonalAreaBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView nameText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.divider = divider;
    this.nameText = nameText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPersonalAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPersonalAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from the parent while the
    // root is still returned. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_header_personal_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPersonalAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This uses the shared ResourceIds.divider id, not an id prefixed for this layout. Because
      // the divider is checked first, its absence is reported before the text views are looked at.
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.personal_area_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.personal_area_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A ConstraintLayout root or any other class throws
      // ClassCastException here, even when all three children were found.
      return new ViewHeaderPersonalAreaBinding((LinearLayout) rootView, divider, nameText,
          infoText);
    }
    // Converts the id to a name such as package:id/entry, so the message shows which required view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
