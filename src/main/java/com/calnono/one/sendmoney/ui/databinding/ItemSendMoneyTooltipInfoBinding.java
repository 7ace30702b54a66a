/*
 * Binds the tooltip item layout LayoutIds.item_send_money_tooltip_info. inflate builds the layout
 * and passes its root to bind, which looks up an icon image, a text and a plain View by id. bind
 * then stores them with the ConstraintLayout root through a private constructor. If any of the
 * three is absent, bind throws a NullPointerException naming the first missing id in lookup order.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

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

public final class ItemSendMoneyTooltipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView tooltipIcon;

  @NonNull
  public final TextView tooltipText;

  /**
   * Typed only as View, so bind accepts any view class under tooltip_view; callers must cast to
   * use anything more specific.
   */
  @NonNull
  public final View tooltipView;

  private ItemSendMoneyTooltipInfoBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView tooltipIcon, @NonNull final TextView tooltipText,
      @NonNull final View tooltipView) {
    this.root = root;
    this.tooltipIcon = tooltipIcon;
    this.tooltipText = tooltipText;
    this.tooltipView = tooltipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSendMoneyTooltipInfoBinding inflate(@NonNull
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMoneyTooltipInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, while a given parent still
    // supplies layout params; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(LayoutIds.item_send_money_tooltip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMoneyTooltipInfoBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.tooltip_icon;
      final ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = ViewIds.tooltip_text;
      final TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = ViewIds.tooltip_view;
      final View tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }

      return new ItemSendMoneyTooltipInfoBinding((ConstraintLayout) rootView, tooltipIcon,
          tooltipText, tooltipView);
    }
    // Example: with tooltip_icon present but tooltip_text missing, id holds tooltip_text here and
    // the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
