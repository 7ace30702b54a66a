/*
 * Holds the start and end icons and two labels of the arrow button layout, which is inflated
 * straight into a required parent. inflate fills the parent from IntegerIds.viewArrowButton and
 * then binds the parent itself, so getRoot returns that parent. bind checks the end icon, start
 * icon, first label and second label in that order, and throws with the first id missing.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ViewArrowButtonBinding implements ViewBinding {
  private final View rootView;

  public final ImageView endIcon;

  public final ImageView startIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;

  private ViewArrowButtonBinding(View rootView, ImageView endIcon,
      ImageView startIcon, TextView firstLabel, TextView secondLabel) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewArrowButtonBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.arrowEndIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = LayoutIds.arrowStartIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = LayoutIds.arrowFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = LayoutIds.arrowSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root as long as the four
      // children are found below it.
      return new ViewArrowButtonBinding(rootView, endIcon, startIcon, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewArrowButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(IntegerIds.viewArrowButton, parent);
    // parent already holds the inflated children at this point, because inflate with a non-null
    // root attaches them, so bind(parent) finds them.
    return bind(parent);
  }
}
