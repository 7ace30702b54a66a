/*
 * Binds an info-row layout rooted at a ConstraintLayout to an icon and a label/value pair of text
 * views. Each inflate call funnels into bind, which resolves detailIcon, infoLabelText and
 * infoValueText in that order. It builds the binding only when all three exist and throws
 * NullPointerException otherwise.
 */
package com.calnono.one.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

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

public final class ViewTransferDetailInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from infoLabelText; the subtitle variant binds that same id to its subtitleText field
   * instead.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ViewTransferDetailInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent only provides layout params, and the
    // optional attach happens on the next lines.
    View root = inflater.inflate(LayoutIds.viewTransferDetailInfoItem, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferDetailInfoItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // Control leaves this block at the first null lookup, so id always holds the child that was
    // being sought when the search stopped.
    missingId: {
      id = ViewIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.infoLabelText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.infoValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewTransferDetailInfoItemBinding((ConstraintLayout) rootView, icon, titleText,
          valueText);
    }
    // getResourceName turns the numeric id into its package-qualified name, for example the
    // infoValueText entry when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
