/*
 * Binds the external URL confirmation layout to typed views: a clickable close image, title and
 * message texts, a debouncing confirm button, a content layout, a divider and a footer layout.
 * inflate creates the view tree and passes its root to bind. bind looks up six children by id in a
 * fixed order and fails with a NullPointerException naming the first missing one. The footer
 * layout is not looked up, because it is the same LinearLayout object as the root.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class FragmentExternalUrlConfirmationBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewClickable closeImage;

  public final LinearLayout contentLayout;

  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DebouncingButton confirmButton;

  /**
   * Parameter order differs from field order and mixes several TextView and LinearLayout
   * arguments, so any reordering here must be matched in bind's constructor call.
   */
  private FragmentExternalUrlConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageViewClickable closeImage, @NonNull TextView titleText,
      @NonNull DebouncingButton confirmButton, LinearLayout contentLayout, View divider,
      @NonNull TextView messageText, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalUrlConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalUrlConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The addView below does the
    // attaching and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(LayoutIds.fragment_external_url_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalUrlConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.external_url_close_image;
      ImageViewClickable closeImage = (ImageViewClickable) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.external_url_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.external_url_confirm_button;
      DebouncingButton confirmButton = (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.external_url_content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.external_url_divider;
      // Looked up as a plain View, so a widget of any type with this id passes; only its presence
      // is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.external_url_message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the footer is taken as the root itself.
      // rootView and footerLayout are therefore one object, and a change made through either shows
      // on both.
      LinearLayout footerLayout = (LinearLayout) rootView;

      return new FragmentExternalUrlConfirmationBinding((LinearLayout) rootView, closeImage,
          titleText, confirmButton, contentLayout, divider, messageText, footerLayout);
    }
    // getResourceName yields a package:type/entry string, for example ending in
    // id/external_url_title_text when the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
