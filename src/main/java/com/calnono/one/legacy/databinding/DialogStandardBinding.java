/*
 * Binds the standard dialog layout, rooted in a LinearLayout, to its buttons, texts, images and
 * containers. inflate builds the tree from LayoutIds.dialogStandard and hands it to bind. bind
 * resolves eleven children by id in order and either constructs the binding or throws a
 * NullPointerException naming the first id not found. The twelfth field, footerContainer, is never
 * looked up: bind fills it with the root itself.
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
import com.calnono.one.presentation.view.image.ImageViewClickable;

public final class DialogStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewClickable closeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DebouncingButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final DebouncingButton secondaryButton;

  @NonNull
  public final DebouncingButton tertiaryButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout footerContainer;

  private DialogStandardBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageViewClickable closeButton, @NonNull final ImageView iconImage,
      @NonNull final DebouncingButton primaryButton, @NonNull final TextView titleText,
      @NonNull final View divider, @NonNull final DebouncingButton secondaryButton,
      @NonNull final DebouncingButton tertiaryButton,
      @NonNull final LinearLayout buttonContainer, @NonNull final View spacer,
      @NonNull final TextView messageText, @NonNull final LinearLayout contentContainer,
      @NonNull final LinearLayout footerContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.buttonContainer = buttonContainer;
    this.spacer = spacer;
    this.messageText = messageText;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStandardBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStandardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.dialogStandard, parent, false);
    // addView runs only when attachToParent is true, so a null parent is usable only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStandardBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind. standardCloseButton
      // is checked first, so it is the one reported if it is missing together with later views.
      id = ResourceIds.standardCloseButton;
      final ImageViewClickable closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.standardIconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.standardPrimaryButton;
      final DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.standardTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id and ResourceIds.separator below carry no dialog prefix; the sign-info binding
      // looks up the same two ids in its own layout.
      id = ResourceIds.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.standardSecondaryButton;
      final DebouncingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.standardTertiaryButton;
      final DebouncingButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = ResourceIds.standardButtonContainer;
      // A LinearLayout child found by id, distinct from footerContainer, which is the root.
      final LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      final View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.standardMessageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.standardContentContainer;
      final LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Taken from the root by a cast after every lookup has succeeded, so it needs no id and can
      // never be the view named in the exception.
      final LinearLayout footerContainer = (LinearLayout) rootView;

      return new DialogStandardBinding((LinearLayout) rootView, closeButton, iconImage,
          primaryButton, titleText, divider, secondaryButton, tertiaryButton, buttonContainer,
          spacer, messageText, contentContainer, footerContainer);
    }
    // Reached only by a break. For example, if the tertiary button is absent, id still holds
    // ResourceIds.standardTertiaryButton and its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
