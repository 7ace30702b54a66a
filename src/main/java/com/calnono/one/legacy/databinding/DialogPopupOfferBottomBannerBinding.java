/*
 * Holds typed references for a bottom offer banner whose root is a FrameLayout. It contains a
 * content FrameLayout, an AppCompatImageView close button, an ImageView and an info FrameLayout.
 * The inflate overloads build the layout and delegate to bind, which looks up the four children by
 * id and then exposes the root again as constraintLayout.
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
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public final class DialogPopupOfferBottomBannerBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final FrameLayout contentLayout;

  /**
   * This is the same FrameLayout object as rootView, not a child found by id.
   */
  public final FrameLayout constraintLayout;

  public final AppCompatImageView dialogPopupOfferBottomBannerCloseButton;

  public final ImageView image;

  public final FrameLayout info;

  /**
   * The parameter order differs from the field order: constraintLayout comes last, and the close
   * button arrives as closeButton. bind passes its arguments in this parameter order.
   */
  private DialogPopupOfferBottomBannerBinding(FrameLayout rootView,
      FrameLayout contentLayout, AppCompatImageView closeButton,
      ImageView image, FrameLayout info, FrameLayout constraintLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.constraintLayout = constraintLayout;
    this.dialogPopupOfferBottomBannerCloseButton = closeButton;
    this.image = image;
    this.info = info;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPopupOfferBottomBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPopupOfferBottomBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(LegacyLayouts.dialogPopupOfferBottomBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPopupOfferBottomBannerBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.popupContentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LegacyIds.popupCloseButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = LegacyIds.popupImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = LegacyIds.popupInfo;
      FrameLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is reused here rather than looked up. The
      // cast fails with ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout constraintLayout = (FrameLayout) rootView;

      return new DialogPopupOfferBottomBannerBinding((FrameLayout) rootView, contentLayout,
          closeButton, image, info, constraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
