/*
 * Binds an account item layout rooted at a ConstraintLayout with text, image, divider, layout and
 * Flow children. Both inflate overloads build a detached root, optionally add it to parent, and
 * pass it to bind. bind resolves the eight child ids in order and throws a NullPointerException
 * naming the first absent id. Only after all succeed does it cast the root to ConstraintLayout.
 * Some of these ids, such as the divider, info layout and detail ids, are also looked up by the
 * other share-summary bindings.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneShareSummaryAccountItemViewBinding implements ViewBinding {
  /**
   * The cast of the view given to bind, returned as a ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText, valueText and detailText are typed as AppCompatTextView while titleText is a
   * plain TextView. The layout must keep those view types, or the assignments in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public static OneShareSummaryAccountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneShareSummaryAccountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root can be returned and bound. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.one_share_summary_account_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneShareSummaryAccountItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = ViewIds.share_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.share_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.share_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.share_info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Flow is a ConstraintLayout helper. It is looked up like any other child and must exist in
      // the layout, or binding fails here.
      id = ViewIds.share_flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.share_value;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.share_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.share_detail;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new OneShareSummaryAccountItemViewBinding((ConstraintLayout) rootView, titleText,
          subtitleText, divider, infoLayout, flow, valueText, icon, detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneShareSummaryAccountItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull TextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull View divider,
      @NonNull LinearLayout infoLayout, @NonNull Flow flow, @NonNull AppCompatTextView valueText,
      @NonNull ImageView icon, @NonNull AppCompatTextView detailText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.flow = flow;
    this.valueText = valueText;
    this.icon = icon;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
