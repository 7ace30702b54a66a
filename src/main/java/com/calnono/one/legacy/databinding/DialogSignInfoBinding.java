/*
 * Binds the sign-info dialog layout, rooted in a LinearLayout, to eleven typed child views.
 * inflate builds the tree from LayoutIds.dialogSignInfo and passes it to bind. bind resolves every
 * child by id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found. Every child comes from an id lookup, and no
 * field other than rootView refers to the root itself.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class DialogSignInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and separator are found through the unprefixed ResourceIds.divider and
   * ResourceIds.separator, the same ids the standard dialog binding looks up in its own layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final DebouncingButton acceptButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView detailText;

  private DialogSignInfoBinding(@NonNull final LinearLayout rootView,
      @NonNull final View divider, @NonNull final View separator, @NonNull final ImageView icon,
      @NonNull final ImageView iconSecond, @NonNull final ImageView iconThird,
      @NonNull final DebouncingButton acceptButton, @NonNull final TextView titleText,
      @NonNull final TextView bodyText, @NonNull final TextView subtitleText,
      @NonNull final TextView footerText, @NonNull final TextView detailText) {
    this.rootView = rootView;
    this.divider = divider;
    this.separator = separator;
    this.icon = icon;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.acceptButton = acceptButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.dialogSignInfo, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent is valid only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInfoBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves the failing id in it. If both
      // divider and icon are missing, the message names divider because it is checked first.
      id = ResourceIds.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.signInfoIcon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.signInfoIconSecond;
      final ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ResourceIds.signInfoIconThird;
      final ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = ResourceIds.signInfoAcceptButton;
      // findChildViewById is generic, so its result is cast to DebouncingButton at this
      // assignment; a view with this id but of another class fails here with a ClassCastException.
      final DebouncingButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ResourceIds.signInfoTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.signInfoBodyText;
      final TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.signInfoSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.signInfoFooterText;
      final TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.signInfoDetailText;
      final TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The root is passed once, as the typed
      // rootView.
      return new DialogSignInfoBinding((LinearLayout) rootView, divider, separator, icon,
          iconSecond, iconThird, acceptButton, titleText, bodyText, subtitleText, footerText,
          detailText);
    }
    // Converts the failing numeric id into its resource name for the message; for example, a
    // missing footer text is reported by the name of ResourceIds.signInfoFooterText.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
