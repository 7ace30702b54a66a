/*
 * Binds a layout whose root is a FrameLayout holding a text view and an image view. inflate
 * creates the view detached and adds it to the parent only on request, then hands it to bind. bind
 * finds textview_message and imageview_icon in that order, throws a NullPointerException naming
 * the first one missing, and otherwise casts the root to FrameLayout.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewMovementsEmptyViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  private ViewMovementsEmptyViewBinding(FrameLayout rootView,
      TextView textView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewMovementsEmptyViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching; addView attaches afterwards only when
   * attachToParent is true, which then needs a non-null parent.
   */
  public static ViewMovementsEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_movements_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMovementsEmptyViewBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The text is looked up before the icon, so with both missing the reported id is
    // textview_message.
    missingId: {
      id = Ids.textview_message;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = Ids.imageview_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a root of another
      // type throws ClassCastException here rather than earlier.
      return new ViewMovementsEmptyViewBinding((FrameLayout) rootView, textView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
