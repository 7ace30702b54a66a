/*
 * Gives typed, final references to the views of the layout LayoutIds.fragmentSheetDialog: a
 * RelativeLayout root with a top image, a RecyclerView, a title text and a bottom image. inflate
 * inflates the layout without attaching it, adds it to parent only on request, and then calls
 * bind. bind checks the four children in order and throws at the first one that is absent, so
 * callers never see a partly filled binding.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentSheetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView bottomImage;

  private FragmentSheetDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.topImage = topImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragmentSheetDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child not found, or ClassCastException if the
   * root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is top image, recycler, title, bottom image. For example, with only the title
    // missing, id ends as sheetDialogTitleText.
    missingId: {
      id = ResourceIds.sheetDialogTopImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = ResourceIds.sheetDialogRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.sheetDialogTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.sheetDialogBottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      // Reached only after all four lookups have returned non-null views.
      return new FragmentSheetDialogBinding((RelativeLayout) rootView, topImage, recyclerView,
          titleText, bottomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
