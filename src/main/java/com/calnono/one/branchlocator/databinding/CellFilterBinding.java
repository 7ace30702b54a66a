/*
 * Gives typed access to the three child views of the filter cell layout, whose root is a
 * LinearLayout. inflate builds the tree from the cell_filter layout and passes it to bind. bind
 * finds the image, its background container and the title text by id in that order, and throws on
 * the first one that is absent. A returned instance therefore has all three fields set.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.AppResources;

public final class CellFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cellFilterImg;

  @NonNull
  public final RelativeLayout cellFilterImgBackground;

  @NonNull
  public final BLTextView cellFilterTxtTitle;

  /**
   * Only bind calls this, after each child has been found, so no argument reaches here as null.
   */
  private CellFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView cellFilterImg,
      @NonNull RelativeLayout cellFilterImgBackground,
      @NonNull BLTextView cellFilterTxtTitle) {
    this.rootView = rootView;
    this.cellFilterImg = cellFilterImg;
    this.cellFilterImgBackground = cellFilterImgBackground;
    this.cellFilterTxtTitle = cellFilterTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because it receives addView. Otherwise
    // it is used only to build the root's LayoutParams.
    View root = inflater.inflate(AppResources.layout.cell_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.cell_filter_img;
      ImageView cellFilterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cellFilterImg == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cell_filter_img_background;
      // The cast happens before the null check, so a non-RelativeLayout view with this id throws
      // ClassCastException.
      RelativeLayout cellFilterImgBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cellFilterImgBackground == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cell_filter_txt_title;
      BLTextView cellFilterTxtTitle = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cellFilterTxtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CellFilterBinding((LinearLayout) rootView, cellFilterImg,
          cellFilterImgBackground, cellFilterTxtTitle);
    }
    // Example: with cell_filter_img found and cell_filter_img_background missing, id holds the
    // background id at the break, and that id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
