/*
 * Binds a tips carousel with a ConstraintLayout root, a title, a RecyclerView, a caption, a button
 * row and a footer. The inflate methods create the tree and pass the root to bind. bind looks up
 * title, recycler, caption, button layout and footer in that order and reuses the root as
 * contentLayout. It stops at the first missing view and throws a NullPointerException naming that
 * view's id.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class TipsCarrouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes its arguments in a different order from bind's lookups, so keep the
   * constructor call in bind aligned with this signature.
   */
  private TipsCarrouselBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captionText,
      @NonNull LinearLayout buttonLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView footerText, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only provides layout parameters and the view is added
    // below only on request.
    View root = inflater.inflate(LayoutIds.layoutTipsCarrousel, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsCarrouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing every view reports only tipsTitleText.
      id = ResourceIds.tipsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.tipsRecyclerView;
      // The generic lookup casts to RecyclerView on assignment; a different view class under this
      // id throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast between lookups: a non-ConstraintLayout root fails here only after title and recycler
      // were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tipsCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.tipsButtonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = ResourceIds.tipsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments follow the constructor signature, not lookup order, and the root appears twice:
      // as rootView and as contentLayout.
      return new TipsCarrouselBinding((ConstraintLayout) rootView, captionText, buttonLayout,
          contentLayout, footerText, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
