/*
 * Binds the one_bar_chart_view_item layout to typed fields. The inflate overloads create the
 * layout's ConstraintLayout root and hand it to bind. bind looks up five child views under that
 * root by id and stores them, with the root, in an immutable holder. A root of another class, or
 * one missing any required id, makes bind throw rather than return a partial binding.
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

public final class OneBarChartViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the one root once and passes the result for both
   * constructor parameters.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View barView;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final View markerView;

  @NonNull
  public final View valueView;

  private OneBarChartViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull View barView, @NonNull View footerView,
      @NonNull TextView labelView, @NonNull View markerView, @NonNull View valueView) {
    this.rootView = rootView;
    this.layout = layout;
    this.barView = barView;
    this.footerView = footerView;
    this.labelView = labelView;
    this.markerView = markerView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneBarChartViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneBarChartViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root can take layout params from it, and attachment happens
    // below on request. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(LayoutIds.one_bar_chart_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneBarChartViewItemBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout fails here with ClassCastException, before any lookup
    // runs.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // A lookup that finds nothing breaks out of this block with id still holding that view's id,
    // so only a complete set of views reaches the return.
    missingId: {
      id = ViewIds.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = ViewIds.value_view;
      View valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.marker_view;
      View markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      id = ViewIds.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new OneBarChartViewItemBinding((ConstraintLayout) rootView, layout, barView,
          footerView, labelView, markerView, valueView);
    }
    // Turns the last id tried into its resource name for the message. For example, a root holding
    // bar_view but lacking value_view produces a message naming value_view, and marker_view is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
