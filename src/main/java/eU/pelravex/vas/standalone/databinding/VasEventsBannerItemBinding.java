/*
 * Binds an events banner item: a RelativeLayout root holding a banner image and a title. Either
 * inflate overload builds the tree and relies on bind. bind locates the title first and the image
 * second, then casts the root and builds the binding. If either child is absent it throws with
 * that id's resource name, so a returned binding never holds an unset view field.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasEventsBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view type comes from the app's own image package; bind requires the found view to be
   * assignable to it.
   */
  @NonNull
  public final DynamicImageView bannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static VasEventsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventsBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching waits for the addView below,
    // which requires a non-null parent when asked to attach.
    View root = inflater.inflate(LayoutIds.vasEventsBannerItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventsBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is searched first. If both title and image were missing, the message would name
      // bannerTitle.
      id = ViewIds.bannerTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bannerImage;
      DynamicImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new VasEventsBannerItemBinding((RelativeLayout) rootView, bannerImage, titleText);
    }
    // getResourceName gives the "package:type/entry" form of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventsBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicImageView bannerImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
