/*
 * Binds the layout_photo_bottom_sheet layout, a LinearLayout root that holds an inner LinearLayout
 * and three text views: a heading and two photo-source actions. bind resolves the children in a
 * fixed order: ll_small, then the heading, then the camera action, then the gallery action. Each
 * lookup must succeed before the next runs, so the first missing ID is the one reported in the
 * NullPointerException. rlTest1 is not looked up; it is the root itself.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;

public final class LayoutPhotoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSmall;

  @NonNull
  public final LinearLayout rlTest1;

  @NonNull
  public final TextView tvBottomSheetHeading;

  @NonNull
  public final TextView tvBtnAddPhotoCamera;

  @NonNull
  public final TextView tvBtnAddPhotoGallery;

  @NonNull
  public static LayoutPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root so bind can
    // cast it and assign it to rlTest1; when attachToParent is true it is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(AppResources.layout.layout_photo_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutPhotoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSmall, @NonNull LinearLayout rlTest1,
      @NonNull TextView tvBottomSheetHeading, @NonNull TextView tvBtnAddPhotoCamera,
      @NonNull TextView tvBtnAddPhotoGallery) {
    this.rootView = rootView;
    this.llSmall = llSmall;
    this.rlTest1 = rlTest1;
    this.tvBottomSheetHeading = tvBottomSheetHeading;
    this.tvBtnAddPhotoCamera = tvBtnAddPhotoCamera;
    this.tvBtnAddPhotoGallery = tvBtnAddPhotoGallery;
  }

  @NonNull
  public static LayoutPhotoBottomSheetBinding bind(@NonNull View rootView) {
    int llSmallViewId = AppResources.ViewIds.ll_small;
    // findChildViewById walks only the root's descendants, so ll_small must be nested below the
    // root rather than be the root.
    LinearLayout llSmall = ViewBindings.findChildViewById(rootView, llSmallViewId);
    if (llSmall == null) {
      String missingId = rootView.getResources().getResourceName(llSmallViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rlTest1 aliases the root, so getRoot and rlTest1 return one object. The cast runs before the
    // remaining lookups, so a root that is not a LinearLayout fails here with ClassCastException
    // instead of with a missing-view error.
    LinearLayout rlTest1 = (LinearLayout) rootView;

    int tvBottomSheetHeadingViewId = AppResources.ViewIds.tv_bottom_sheet_heading;
    TextView tvBottomSheetHeading = ViewBindings.findChildViewById(rootView, tvBottomSheetHeadingViewId);
    if (tvBottomSheetHeading == null) {
      String missingId = rootView.getResources().getResourceName(tvBottomSheetHeadingViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    int tvBtnAddPhotoCameraViewId = AppResources.ViewIds.tv_btn_add_photo_camera;
    // Reached only after the heading was found; if the heading and camera action were both
    // missing, the error would name tv_bottom_sheet_heading.
    TextView tvBtnAddPhotoCamera = ViewBindings.findChildViewById(rootView, tvBtnAddPhotoCameraViewId);
    if (tvBtnAddPhotoCamera == null) {
      String missingId = rootView.getResources().getResourceName(tvBtnAddPhotoCameraViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    int tvBtnAddPhotoGalleryViewId = AppResources.ViewIds.tv_btn_add_photo_gallery;
    // Checked last, so this is reported only when every earlier required view exists.
    TextView tvBtnAddPhotoGallery = ViewBindings.findChildViewById(rootView, tvBtnAddPhotoGalleryViewId);
    if (tvBtnAddPhotoGallery == null) {
      String missingId = rootView.getResources().getResourceName(tvBtnAddPhotoGalleryViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The constructor is private, so bind and the inflate overloads that call it are the only ways
    // to obtain a binding, and every field is non-null by then.
    return new LayoutPhotoBottomSheetBinding((LinearLayout) rootView, llSmall, rlTest1,
        tvBottomSheetHeading, tvBtnAddPhotoCamera, tvBtnAddPhotoGallery);
  }
}
