/*
 * Holds typed references for a tooltip dialog whose root is a FrameLayout holding a title
 * TextView, a message TextView, a RecyclerView list, a NestedScrollView and a bottom View. The
 * inflate overloads create the layout and pass its root to bind, which resolves the five children
 * by id in field order. The first absent child stops the lookups, and its resource name goes into
 * a NullPointerException.
 */
package com.calnono.one.legacy.databinding;

import legacyresources.LegacyIds;
import legacyresources.LegacyLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogNorteToInfoTooltipBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TextView title;

  public final RecyclerView itemsList;

  public final TextView message;

  public final NestedScrollView scrollview;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  public final View bottomView;

  private DialogNorteToInfoTooltipBinding(FrameLayout rootView,
      TextView title, RecyclerView itemsList, TextView message,
      NestedScrollView scrollview, View bottomView) {
    this.rootView = rootView;
    this.title = title;
    this.itemsList = itemsList;
    this.message = message;
    this.scrollview = scrollview;
    this.bottomView = bottomView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogNorteToInfoTooltipBinding inflate(
      LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static DialogNorteToInfoTooltipBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done separately below and needs a non-null
    // parent.
    View root = inflater.inflate(LegacyLayouts.dialogNorteToInfoTooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNorteToInfoTooltipBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.tooltipTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = LegacyIds.tooltipItemsList;
      // The generic lookup casts on assignment. A view with this id that is not a RecyclerView
      // throws ClassCastException instead of reaching the missing-id report.
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = LegacyIds.tooltipMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = LegacyIds.tooltipScrollView;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = LegacyIds.tooltipBottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new DialogNorteToInfoTooltipBinding((FrameLayout) rootView, title,
          itemsList, message, scrollview, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
