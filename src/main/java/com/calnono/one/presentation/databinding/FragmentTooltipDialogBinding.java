/*
 * Binds the tooltip layout: the inflate overloads inflate it and pass the root to bind. bind looks
 * up six required child views by ID and fails with a NullPointerException naming the first one it
 * cannot find. The root must be a RelativeLayout, and it is exposed both through getRoot and
 * through the tooltipLayout field.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class FragmentTooltipDialogBinding implements ViewBinding {
  /**
   * Same object as tooltipLayout; both come from the root passed to bind.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout tooltipLayout;

  public final RelativeLayout contentLayout;

  public final AppCompatImageView icon;

  public final ImageView arrowImage;

  public final FrameLayout startFrame;

  public final FrameLayout endFrame;

  public final LinearLayout bottomLayout;

  private FragmentTooltipDialogBinding(RelativeLayout rootView, AppCompatImageView icon,
      RelativeLayout tooltipLayout, ImageView arrowImage, RelativeLayout contentLayout,
      FrameLayout startFrame, FrameLayout endFrame, LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.tooltipLayout = tooltipLayout;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.bottomLayout = bottomLayout;
  }

  public static FragmentTooltipDialogBinding inflate(LayoutInflater inflater) {
    // No parent: nothing is attached, and the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentTooltipDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here; addView attaches the root afterwards only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_tooltip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTooltipDialogBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view for the error below.
    missingId: {
      id = Ids.tooltip_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is taken by cast, not by ID lookup, because the child search never tests the root
      // itself. The cast runs after the icon check, so a missing icon is reported before a wrong
      // root type.
      RelativeLayout tooltipLayout = (RelativeLayout) rootView;

      id = Ids.tooltip_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = Ids.tooltip_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.tooltip_start_frame;
      FrameLayout startFrame = ViewBindings.findChildViewById(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = Ids.tooltip_end_frame;
      FrameLayout endFrame = ViewBindings.findChildViewById(rootView, id);
      if (endFrame == null) {
        break missingId;
      }

      id = Ids.tooltip_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new FragmentTooltipDialogBinding((RelativeLayout) rootView, icon, tooltipLayout, arrowImage, contentLayout, startFrame, endFrame, bottomLayout);
    }
    // Reached only by a break; the message reads "Missing required view with ID: " followed by the
    // package-qualified name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
