/*
 * Binds an origin-row layout rooted at a ConstraintLayout to an icon and to title, subtitle and
 * value text views. The inflate overloads always call bind, which looks up detailIcon and the
 * three origin text ids in a fixed order. It returns a binding only when all four exist and throws
 * NullPointerException otherwise.
 */
package com.calnono.one.sendmoney.ui.databinding;

import res.ViewIds;
import res.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewTransferDetailOriginItemBinding implements ViewBinding {
  /**
   * The view bind received, kept after the cast and returned by getRoot as the outermost view of
   * the row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private ViewTransferDetailOriginItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferDetailOriginItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no attach is attempted and the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferDetailOriginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewTransferDetailOriginItem, parent, false);
    // Attaching here rather than in the inflater keeps the inflate call above returning the row's
    // root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferDetailOriginItemBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks, the throw
    // below sees exactly that id.
    missingId: {
      id = ViewIds.detailIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.originTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.originSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.originValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewTransferDetailOriginItemBinding((ConstraintLayout) rootView, icon, titleText,
          subtitleText, valueText);
    }
    // Example: a layout lacking originSubtitleText fails at the third lookup; originValueText is
    // then never searched, and the message names originSubtitleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
