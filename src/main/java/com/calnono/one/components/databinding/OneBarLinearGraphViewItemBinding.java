/*
 * Binds the one_bar_linear_graph_view_item layout: a ConstraintLayout item holding an icon, a
 * label, a chip, a divider and start and end views. The inflate overloads create the item,
 * optionally add it to a parent, and pass it to bind. bind resolves each child by id in a fixed
 * order and builds the holder only when all six are found. getRoot and the layout field return the
 * same ConstraintLayout.
 */
package com.calnono.one.components.databinding;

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

import com.calnono.flame.components.view.button.ChipView;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneBarLinearGraphViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ChipView chipView;

  @NonNull
  public final View dividerView;

  /**
   * Filled from the footer_view id, not from an id named after this field.
   */
  @NonNull
  public final View endView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View startView;

  private OneBarLinearGraphViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ChipView chipView, @NonNull View dividerView,
      @NonNull View endView, @NonNull ImageView iconView, @NonNull TextView labelText,
      @NonNull View startView) {
    this.rootView = rootView;
    this.layout = layout;
    this.chipView = chipView;
    this.dividerView = dividerView;
    this.endView = endView;
    this.iconView = iconView;
    this.labelText = labelText;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBarLinearGraphViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBarLinearGraphViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is done below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.one_bar_linear_graph_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBarLinearGraphViewItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another class fails with ClassCastException
    // rather than a missing-id error.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out with id set to the view that was not found. The return is
    // reached only if all six lookups succeed.
    missingId: {
      id = ViewIds.item_icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.item_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.item_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.item_chip_view;
      ChipView chipView = ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }

      id = ViewIds.start_view;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // This is the last lookup, so a missing footer_view is reported only when the five earlier
      // ids all resolved.
      id = ViewIds.footer_view;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      return new OneBarLinearGraphViewItemBinding((ConstraintLayout) rootView, layout, chipView,
          dividerView, endView, iconView, labelText, startView);
    }
    // The resource name of the first unresolved id, in package:type/entry form, becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
