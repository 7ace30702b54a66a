/*
 * Gives typed access to the three views of an operator list item (icon, inner layout and name)
 * under a ConstraintLayout root. bind checks each id in turn and constructs the binding only when
 * all three exist; inflate loads the layout and delegates to bind.
 */
package com.calnono.one.pl.topup.ui.databinding;

import resources.TopupIds;
import resources.TopupLayouts;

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

public final class ItemGsmOperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView operatorIcon;

  @NonNull
  public final ConstraintLayout operatorLayout;

  @NonNull
  public final TextView operatorName;

  private ItemGsmOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView operatorIcon, @NonNull ConstraintLayout operatorLayout,
      @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.operatorIcon = operatorIcon;
    this.operatorLayout = operatorLayout;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsmOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsmOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(TopupLayouts.itemGsmOperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsmOperatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If operatorIcon is absent, the block exits immediately. operatorLayout and operatorName
      // are then never searched, and the error names operatorIcon.
      id = TopupIds.operatorIcon;
      ImageView operatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (operatorIcon == null) {
        break missingId;
      }

      id = TopupIds.operatorLayout;
      ConstraintLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = TopupIds.operatorName;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      return new ItemGsmOperatorBinding((ConstraintLayout) rootView, operatorIcon, operatorLayout,
          operatorName);
    }
    // getResourceName converts the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
