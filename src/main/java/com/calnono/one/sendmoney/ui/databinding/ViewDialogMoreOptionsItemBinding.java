/*
 * Binds a card-style item layout, LayoutIds.view_dialog_more_options_item: a FrameLayout root
 * around a CardView with a title, a subtitle, an icon and an arrow image. inflate builds the
 * layout and passes its root to bind. bind looks the five children up in a fixed order and hands
 * them to a private constructor. The first missing id aborts with a NullPointerException naming
 * it, and the binding keeps only these final references.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class ViewDialogMoreOptionsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the lookup order in bind rather than the alphabetical field order. titleText
   * and subtitleText share a type, as do iconImage and arrowImage, so swapping either pair would
   * compile but wire the wrong view.
   */
  private ViewDialogMoreOptionsItemBinding(@NonNull final FrameLayout root,
      @NonNull final CardView cardView, @NonNull final TextView titleText,
      @NonNull final ImageView iconImage, @NonNull final TextView subtitleText,
      @NonNull final ImageView arrowImage) {
    this.root = root;
    this.cardView = cardView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewDialogMoreOptionsItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogMoreOptionsItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root, not parent, comes back for bind; a true
    // attachToParent needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.view_dialog_more_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogMoreOptionsItemBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.more_options_card;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.more_options_title;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.more_options_icon;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.more_options_subtitle;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.more_options_arrow;
      final ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ViewDialogMoreOptionsItemBinding((FrameLayout) rootView, cardView, titleText, iconImage, subtitleText, arrowImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
