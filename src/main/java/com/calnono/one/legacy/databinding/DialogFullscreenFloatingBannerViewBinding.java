/*
 * Holds typed references for a banner dialog whose root is a ConstraintLayout containing a close
 * ImageView, a banner ImageView and a RelativeLayout. Both inflate overloads create the layout and
 * delegate to bind, which can also wrap a root inflated elsewhere. bind looks up the three
 * children by id and then exposes the root a second time as container.
 */
package com.calnono.one.legacy.databinding;

import legacyresources.LegacyIds;
import legacyresources.LegacyLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogFullscreenFloatingBannerViewBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView buttonClose;

  /**
   * This is the same object as rootView, not a separate child.
   */
  public final ConstraintLayout container;

  public final ImageView imageRautomatic;

  public final RelativeLayout layoutMain;

  private DialogFullscreenFloatingBannerViewBinding(ConstraintLayout rootView,
      ImageView buttonClose, ConstraintLayout container,
      ImageView imageRautomatic, RelativeLayout layoutMain) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.container = container;
    this.imageRautomatic = imageRautomatic;
    this.layoutMain = layoutMain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFullscreenFloatingBannerViewBinding inflate(
      LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  public static DialogFullscreenFloatingBannerViewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(LegacyLayouts.dialogFullscreenFloatingBannerView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFullscreenFloatingBannerViewBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.bannerCloseButton;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = LegacyIds.bannerImage;
      ImageView imageRautomatic = ViewBindings.findChildViewById(rootView, id);
      if (imageRautomatic == null) {
        break missingId;
      }

      id = LegacyIds.bannerMainLayout;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is reused here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout, and it runs only after
      // all three lookups succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DialogFullscreenFloatingBannerViewBinding((ConstraintLayout) rootView, buttonClose,
          container, imageRautomatic, layoutMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
