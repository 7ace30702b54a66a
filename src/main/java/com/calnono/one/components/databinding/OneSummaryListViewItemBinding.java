/*
 * Wraps a layout whose root is itself the OneOperativeSummaryItemView, so the binding does no
 * child lookups. bind casts the root and exposes it both through getRoot and as summaryItem.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnono.one.components.view.cardview.OneOperativeSummaryItemView;

import ui.resources2.LayoutIds;

public final class OneSummaryListViewItemBinding implements ViewBinding {
  @NonNull
  private final OneOperativeSummaryItemView rootView;

  @NonNull
  public final OneOperativeSummaryItemView summaryItem;

  private OneSummaryListViewItemBinding(@NonNull OneOperativeSummaryItemView rootView,
      @NonNull OneOperativeSummaryItemView summaryItem) {
    this.rootView = rootView;
    this.summaryItem = summaryItem;
  }

  @Override
  @NonNull
  public OneOperativeSummaryItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSummaryListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSummaryListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here; it is added to explicitly below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.one_summary_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSummaryListViewItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what rejects a null root, with the message
    // "rootView", instead of producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OneOperativeSummaryItemView summaryItem = (OneOperativeSummaryItemView) rootView;

    return new OneSummaryListViewItemBinding((OneOperativeSummaryItemView) rootView, summaryItem);
  }
}
