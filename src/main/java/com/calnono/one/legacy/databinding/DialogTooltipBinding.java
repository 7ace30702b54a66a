/*
 * Binds the tooltip dialog layout, rooted in a RelativeLayout, to an arrow icon, an image, a
 * content layout, two frames and a footer. inflate builds the tree from LayoutIds.dialogTooltip,
 * and bind resolves those six children by id, aborting with a NullPointerException that names the
 * first id not found. tooltipContainer is not looked up: bind assigns the root to it, so the field
 * and getRoot return the same view.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public final class DialogTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final RelativeLayout tooltipContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final LinearLayout footerLayout;

  private DialogTooltipBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView arrowIcon,
      @NonNull final RelativeLayout tooltipContainer, @NonNull final ImageView iconImage,
      @NonNull final RelativeLayout contentLayout, @NonNull final FrameLayout leftFrame,
      @NonNull final FrameLayout rightFrame, @NonNull final LinearLayout footerLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.tooltipContainer = tooltipContainer;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooltipBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooltipBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.dialogTooltip, parent, false);
    // Reached only when attachToParent is true; a null parent works only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooltipBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the view that failed.
      // tooltipArrowIcon is checked first.
      id = ResourceIds.tooltipArrowIcon;
      final AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The cast sits between lookups but does not touch id, so a later break still reports the
      // missing child. A root that is not a RelativeLayout fails here with a ClassCastException
      // before the remaining lookups run.
      final RelativeLayout tooltipContainer = (RelativeLayout) rootView;

      id = ResourceIds.tooltipIconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.tooltipContentLayout;
      final RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.tooltipLeftFrame;
      final FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = ResourceIds.tooltipRightFrame;
      final FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = ResourceIds.tooltipFooterLayout;
      final LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as tooltipContainer.
      return new DialogTooltipBinding((RelativeLayout) rootView, arrowIcon, tooltipContainer,
          iconImage, contentLayout, leftFrame, rightFrame, footerLayout);
    }
    // Turns the failing numeric id into its resource name for the message, for example the name of
    // ResourceIds.tooltipFooterLayout when the footer is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
