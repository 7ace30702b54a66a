/*
 * Wraps one inflated bar layout in typed, non-null references to its back button, camera switch
 * button, consultant avatar, info block, two text lines and logo. Both inflate methods build the
 * view tree detached and optionally add it to the parent themselves, then hand the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that carries that id's resource name. The binding owns
 * no state beyond these final references, so it can be kept as long as the views are.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.libraries.roundedimageview.RoundedImageView;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

/**
 * Instances come only from bind, so every public field has already passed the missing-view check.
 */
public final class RmBarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView cameraChangeButton;

  @NonNull
  public final RoundedImageView consultantAvatar;

  @NonNull
  public final LinearLayout consultantInfoLayout;

  @NonNull
  public final TypefaceTextView consultantNameText;

  @NonNull
  public final TypefaceTextView consultantSubtitleText;

  @NonNull
  public final ImageView lbLogo;

  /**
   * This is the root view itself, not a separate child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  private RmBarViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ImageView cameraChangeButton, @NonNull RoundedImageView consultantAvatar,
      @NonNull LinearLayout consultantInfoLayout, @NonNull TypefaceTextView consultantNameText,
      @NonNull TypefaceTextView consultantSubtitleText, @NonNull ImageView lbLogo,
      @NonNull ConstraintLayout parentContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cameraChangeButton = cameraChangeButton;
    this.consultantAvatar = consultantAvatar;
    this.consultantInfoLayout = consultantInfoLayout;
    this.consultantNameText = consultantNameText;
    this.consultantSubtitleText = consultantSubtitleText;
    this.lbLogo = lbLogo;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout attributes are not turned into params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmBarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root rather than the
    // parent, which is what bind needs. Adding it by hand afterwards gives the same result as an
    // attached inflate. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(LayoutIds.RM_BAR_VIEW_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmBarViewLayoutBinding bind(@NonNull View rootView) {
    // The id is kept outside the labeled block so the exit path after a break can name the lookup
    // that failed.
    int id;
    missingId:
    {
      // Lookups run in field order, so when several views are missing the error names the earliest
      // one. For example, if both the avatar and the logo are absent, the message names the
      // avatar.
      id = ViewIds.BUTTON_BACK;
      ImageView buttonBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = ViewIds.CAMERA_CHANGE_BUTTON;
      ImageView cameraChangeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraChangeButton == null) {
        break missingId;
      }

      id = ViewIds.CONSULTANT_AVATAR;
      RoundedImageView consultantAvatar =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (consultantAvatar == null) {
        break missingId;
      }

      id = ViewIds.CONSULTANT_INFO_LAYOUT;
      LinearLayout consultantInfoLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (consultantInfoLayout == null) {
        break missingId;
      }

      id = ViewIds.CONSULTANT_NAME_TEXT;
      TypefaceTextView consultantNameText =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (consultantNameText == null) {
        break missingId;
      }

      id = ViewIds.CONSULTANT_SUBTITLE_TEXT;
      TypefaceTextView consultantSubtitleText =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (consultantSubtitleText == null) {
        break missingId;
      }

      id = ViewIds.LB_LOGO;
      ImageView lbLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lbLogo == null) {
        break missingId;
      }

      // No lookup is done here, so this entry cannot cause the missing-view error. A root that is
      // not a ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout parentContainer = (ConstraintLayout) rootView;

      return new RmBarViewLayoutBinding((ConstraintLayout) rootView, buttonBack, cameraChangeButton,
          consultantAvatar, consultantInfoLayout, consultantNameText, consultantSubtitleText,
          lbLogo, parentContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable. It throws its own not-found exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
