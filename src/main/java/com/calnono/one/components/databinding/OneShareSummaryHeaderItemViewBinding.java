/*
 * Binds a header item layout with a title text and an icon image under a ConstraintLayout root.
 * inflate creates the root detached, adds it to parent only when asked, and binds it. bind looks
 * up the title first and then the icon, throwing a NullPointerException with the resource name of
 * whichever is missing first.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneShareSummaryHeaderItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public static OneShareSummaryHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneShareSummaryHeaderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.one_share_summary_header_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneShareSummaryHeaderItemViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // If the title is missing, the icon is never searched for, so the message names only the title
    // id even when both are absent.
    missingId: {
      id = ViewIds.share_header_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The icon is typed as AppCompatImageView, so a plain ImageView with this id fails with
      // ClassCastException at this assignment rather than reaching the missing-view message.
      id = ViewIds.share_header_icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Casting only after both lookups puts missing-child errors ahead of a wrong-root-type
      // error.
      return new OneShareSummaryHeaderItemViewBinding((ConstraintLayout) rootView, titleText,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneShareSummaryHeaderItemViewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage) {
    this.root = root;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
