/*
 * Binds an info item layout under a ConstraintLayout root with a title text, a divider, an info
 * LinearLayout and a value text. Both inflate overloads create a detached root, optionally attach
 * it to parent, and bind it. bind resolves four ids in order, throwing a NullPointerException
 * naming the first that is absent, and casts the root only after all are found. The divider and
 * info layout ids are the same ones the account item binding looks up.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneShareSummaryInfoItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public static OneShareSummaryInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneShareSummaryInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Otherwise the root stays detached and is only bound.
    View root = inflater.inflate(LayoutIds.one_share_summary_info_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneShareSummaryInfoItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    missingId: {
      id = ViewIds.share_info_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // The field called valueText is found under the share_detail id, the same id the account
      // item binding stores as detailText. A missing value text is therefore reported under the
      // detail id's resource name.
      id = ViewIds.share_detail;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new OneShareSummaryInfoItemViewBinding((ConstraintLayout) rootView, titleText, divider,
          infoLayout, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneShareSummaryInfoItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull View divider, @NonNull LinearLayout infoLayout,
      @NonNull AppCompatTextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
