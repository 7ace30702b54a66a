/*
 * Binds the one_double_bar_chart_view_item layout, a ConstraintLayout item with four bar views, a
 * label text and a footer view. inflate creates the item root, optionally attaches it to a parent,
 * and calls bind. bind casts the root and looks up the six children by id: the four bars in order,
 * then the label, then the footer. It builds the holder only when every one of them exists.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneDoubleBarChartViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since both come from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View firstBarView;

  @NonNull
  public final View fourthBarView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View footerView;

  @NonNull
  public final View secondBarView;

  @NonNull
  public final View thirdBarView;

  private OneDoubleBarChartViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View firstBarView, @NonNull View fourthBarView,
      @NonNull TextView labelText, @NonNull View footerView, @NonNull View secondBarView,
      @NonNull View thirdBarView) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstBarView = firstBarView;
    this.fourthBarView = fourthBarView;
    this.labelText = labelText;
    this.footerView = footerView;
    this.secondBarView = secondBarView;
    this.thirdBarView = thirdBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneDoubleBarChartViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneDoubleBarChartViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. A true attachToParent requires a non-null parent,
    // because addView is then called on it.
    View root = inflater.inflate(LayoutIds.one_double_bar_chart_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneDoubleBarChartViewItemBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails with ClassCastException before any lookup.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // Lookups run first bar to fourth bar, then label, then footer. The first null result exits
    // the block with id naming that view.
    missingId: {
      id = ViewIds.first_bar_view;
      View firstBarView = ViewBindings.findChildViewById(rootView, id);
      if (firstBarView == null) {
        break missingId;
      }

      id = ViewIds.second_bar_view;
      View secondBarView = ViewBindings.findChildViewById(rootView, id);
      if (secondBarView == null) {
        break missingId;
      }

      id = ViewIds.third_bar_view;
      View thirdBarView = ViewBindings.findChildViewById(rootView, id);
      if (thirdBarView == null) {
        break missingId;
      }

      id = ViewIds.fourth_bar_view;
      View fourthBarView = ViewBindings.findChildViewById(rootView, id);
      if (fourthBarView == null) {
        break missingId;
      }

      id = ViewIds.double_bar_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.double_bar_footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (first, fourth, label, footer, second, third),
      // not the lookup order above. Since all four bars are plain Views, swapping them would still
      // compile.
      return new OneDoubleBarChartViewItemBinding((ConstraintLayout) rootView, layout, firstBarView,
          fourthBarView, labelText, footerView, secondBarView, thirdBarView);
    }
    // The unresolved id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
