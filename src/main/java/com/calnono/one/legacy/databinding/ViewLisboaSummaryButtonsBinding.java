/*
 * Binds the viewLisboaSummaryButtons layout, whose root must be a LinearLayout, to typed final
 * fields for a divider, several button containers with their icons and texts, and txtInfo. bind
 * looks the children up in the order of the fields and throws NullPointerException naming the
 * first one it cannot find. The inflate overloads only create the root and pass it on. firstButton
 * is not searched for but is the root itself, so it and getRoot() return the same LinearLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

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

public final class ViewLisboaSummaryButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view class under this ID.
   */
  @NonNull
  public final View divisionSMSFirstButton;

  /**
   * Same object as rootView, set in bind by a cast of the root.
   */
  @NonNull
  public final LinearLayout firstButton;

  @NonNull
  public final ImageView firstButtonIcon;

  @NonNull
  public final TextView firstButtonText;

  @NonNull
  public final LinearLayout secondButton;

  @NonNull
  public final LinearLayout thirdButton;

  @NonNull
  public final ImageView thirdButtonIcon;

  @NonNull
  public final TextView thirdButtonText;

  /**
   * thirdButton2, thirdButtonIcon2 and thirdButtonText2 are looked up by their own IDs, so the
   * layout must hold them alongside the thirdButton set or bind fails.
   */
  @NonNull
  public final LinearLayout thirdButton2;

  @NonNull
  public final ImageView thirdButtonIcon2;

  @NonNull
  public final TextView thirdButtonText2;

  @NonNull
  public final TextView txtInfo;

  private ViewLisboaSummaryButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull View divisionSMSFirstButton, @NonNull LinearLayout firstButton,
      @NonNull ImageView firstButtonIcon, @NonNull TextView firstButtonText,
      @NonNull LinearLayout secondButton, @NonNull LinearLayout thirdButton,
      @NonNull ImageView thirdButtonIcon, @NonNull TextView thirdButtonText,
      @NonNull LinearLayout thirdButton2, @NonNull ImageView thirdButtonIcon2,
      @NonNull TextView thirdButtonText2, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.divisionSMSFirstButton = divisionSMSFirstButton;
    this.firstButton = firstButton;
    this.firstButtonIcon = firstButtonIcon;
    this.firstButtonText = firstButtonText;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.thirdButtonIcon = thirdButtonIcon;
    this.thirdButtonText = thirdButtonText;
    this.thirdButton2 = thirdButton2;
    this.thirdButtonIcon2 = thirdButtonIcon2;
    this.thirdButtonText2 = thirdButtonText2;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaSummaryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaSummaryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, and parent, when given, only
    // supplies LayoutParams until addView attaches the view. Passing attachToParent true with a
    // null parent throws NullPointerException.
    View view = inflater.inflate(LayoutIds.viewLisboaSummaryButtons, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewLisboaSummaryButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.divisionSMSFirstButton;
      // With no cast, this lookup fails only by returning null, which also happens at once when
      // the root is not a ViewGroup.
      View divisionSMSFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (divisionSMSFirstButton == null) {
        break missingId;
      }

      // The child search skips the root, so firstButton is bound by casting rootView; a root of
      // another ViewGroup type throws ClassCastException here, after the divider was found.
      LinearLayout firstButton = (LinearLayout) rootView;

      id = ResourceIds.firstButtonIcon;
      ImageView firstButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstButtonIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstButtonText;
      TextView firstButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstButtonText == null) {
        break missingId;
      }

      id = ResourceIds.secondButton;
      // A view with this ID that is not a LinearLayout fails the cast with ClassCastException
      // instead of the missing-ID error.
      LinearLayout secondButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdButton;
      LinearLayout thirdButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ResourceIds.thirdButtonIcon;
      ImageView thirdButtonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdButtonText;
      TextView thirdButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonText == null) {
        break missingId;
      }

      id = ResourceIds.thirdButton2;
      LinearLayout thirdButton2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton2 == null) {
        break missingId;
      }

      id = ResourceIds.thirdButtonIcon2;
      ImageView thirdButtonIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonIcon2 == null) {
        break missingId;
      }

      id = ResourceIds.thirdButtonText2;
      TextView thirdButtonText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonText2 == null) {
        break missingId;
      }

      id = ResourceIds.txtInfo;
      TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views; rootView and firstButton end up as the
      // same object.
      return new ViewLisboaSummaryButtonsBinding((LinearLayout) rootView, divisionSMSFirstButton,
          firstButton, firstButtonIcon, firstButtonText, secondButton, thirdButton, thirdButtonIcon,
          thirdButtonText, thirdButton2, thirdButtonIcon2, thirdButtonText2, txtInfo);
    }
    // If only txtInfo is missing, the ten earlier lookups succeed and id ends as txtInfo. That
    // resource name is reported in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
