/*
 * Binds the layout MobileAuthLayoutIds.layoutMessageSigning, a ConstraintLayout with two
 * OneFloatingButtons, two TextViews, an image, a Group and a LinearLayout. inflate() inflates it
 * detached, optionally attaches it to the parent, and calls bind(). bind() runs seven ID lookups
 * in a fixed order and throws NullPointerException naming the first missing view's resource. Only
 * then does it cast the root and build an immutable binding.
 */
package com.calnono.one.pl.mobileauth.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.components.view.button.OneFloatingButton;
import com.calnono.one.pl.mobileauth.ui.MobileAuthLayoutIds;
import com.calnono.one.pl.mobileauth.ui.MobileAuthViewIds;

public final class LayoutMessageSigningBinding implements ViewBinding {

  @NonNull
  public final OneFloatingButton buttonPrimary;

  @NonNull
  public final OneFloatingButton buttonSecondary;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Group signingGroup;

  @NonNull
  public final AppCompatImageView signingIcon;

  @NonNull
  public final LinearLayout signingLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookup order in bind(), not the order of the field declarations.
   * messageText and titleText are both TextView, and the two buttons share a type, so swapping
   * either pair in the call from bind() would still compile and bind the wrong views.
   */
  private LayoutMessageSigningBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneFloatingButton buttonPrimary, @NonNull OneFloatingButton buttonSecondary,
      @NonNull TextView messageText, @NonNull AppCompatImageView signingIcon,
      @NonNull Group signingGroup, @NonNull TextView titleText,
      @NonNull LinearLayout signingLayout) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.messageText = messageText;
    this.signingIcon = signingIcon;
    this.signingGroup = signingGroup;
    this.titleText = titleText;
    this.signingLayout = signingLayout;
  }

  @NonNull
  public static LayoutMessageSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MobileAuthLayoutIds.layoutMessageSigning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSigningBinding bind(@NonNull View rootView) {
    // On a missing view, break out of the block with id set to that view's ID.
    int id;
    missingId: {
      // The first null ends the block while id still holds that view's ID. For example, if
      // messageText and titleText are both absent, the break happens at messageText, so the
      // exception names MobileAuthViewIds.messageText.
      id = MobileAuthViewIds.buttonPrimary;
      OneFloatingButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = MobileAuthViewIds.buttonSecondary;
      OneFloatingButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = MobileAuthViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = MobileAuthViewIds.signingIcon;
      AppCompatImageView signingIcon = ViewBindings.findChildViewById(rootView, id);
      if (signingIcon == null) {
        break missingId;
      }

      id = MobileAuthViewIds.signingGroup;
      Group signingGroup = ViewBindings.findChildViewById(rootView, id);
      if (signingGroup == null) {
        break missingId;
      }

      id = MobileAuthViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = MobileAuthViewIds.signingLayout;
      LinearLayout signingLayout = ViewBindings.findChildViewById(rootView, id);
      if (signingLayout == null) {
        break missingId;
      }

      // All seven views are found before the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException only after every lookup has passed.
      return new LayoutMessageSigningBinding((ConstraintLayout) rootView, buttonPrimary,
          buttonSecondary, messageText, signingIcon, signingGroup, titleText, signingLayout);
    }
    // If the ID is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
