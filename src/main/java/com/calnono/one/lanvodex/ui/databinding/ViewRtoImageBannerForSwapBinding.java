/*
 * Binds a two-image layout whose views use the same ids as the plain image banner, bannerImage and
 * bannerOverlayImage, but exposes them as leftImage and rightImage. inflate attaches the views
 * into the parent and then binds the parent.
 */
package com.calnono.one.lanvodex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calnono.one.lanvodex.ui.LanvoDexLayoutIds;
import com.calnono.one.lanvodex.ui.LanvoDexViewIds;

public final class ViewRtoImageBannerForSwapBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  private ViewRtoImageBannerForSwapBinding(@NonNull View rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtoImageBannerForSwapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // leftImage is looked up by the bannerImage id and rightImage by bannerOverlayImage. If
      // either is absent, the method throws a NullPointerException naming that id.
      id = LanvoDexViewIds.bannerImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = LanvoDexViewIds.bannerOverlayImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ViewRtoImageBannerForSwapBinding(rootView, leftImage, rightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRtoImageBannerForSwapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. bind then finds both images below parent, so getRoot
    // returns parent itself.
    inflater.inflate(LanvoDexLayoutIds.viewRtoImageBannerForSwap, parent);
    return ViewRtoImageBannerForSwapBinding.bind(parent);
  }
}
