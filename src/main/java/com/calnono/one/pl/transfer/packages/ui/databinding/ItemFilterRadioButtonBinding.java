/*
 * Binds the item_filter_radio_button layout: a ConstraintLayout root holding a nested
 * ConstraintLayout, a TextView and an ImageView. bind looks up the three children by id in that
 * order, and only after all are found casts the root and builds the binding; the first absent id
 * is reported in a NullPointerException.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ItemFilterRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the container fields of the edit and sign bindings, this one is a child found by id, so
   * it is a different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView filterImage;

  private ItemFilterRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull TextView filterText, @NonNull ImageView filterImage) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterText = filterText;
    this.filterImage = filterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching; a non-null parent is needed when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutIds.item_filter_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterRadioButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.filter_container;
      // First lookup, so a layout missing filter_container reports that id even if filter_text and
      // filter_image are also absent.
      ConstraintLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ViewIds.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = ViewIds.filter_image;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      // The root is cast only here, so a wrong root type throws ClassCastException after the three
      // children were found.
      return new ItemFilterRadioButtonBinding((ConstraintLayout) rootView, filterContainer, filterText, filterImage);
    }
    // Reached only through a break; the message names the resource of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
