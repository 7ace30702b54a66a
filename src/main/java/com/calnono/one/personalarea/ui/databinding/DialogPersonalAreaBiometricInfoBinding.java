/*
 * Binds the biometric info dialog layout, rooted at a FrameLayout, to typed fields for four
 * TextViews and a DebouncingButton. inflate creates the tree and hands it to bind. bind looks up
 * the five children in a fixed order and throws an error naming the first absent one.
 */
package com.calnono.one.personalarea.ui.databinding;

import personalarearesources.LayoutIds;
import personalarearesources.PersonalAreaViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class DialogPersonalAreaBiometricInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DebouncingButton actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameters follow bind's lookup order, not field order. Four of them are TextViews, so a
   * swapped argument compiles and silently binds the wrong field.
   */
  private DialogPersonalAreaBiometricInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull DebouncingButton actionButton, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.footerText = footerText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalAreaBiometricInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalAreaBiometricInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root itself.
    View root = inflater.inflate(LayoutIds.dialogBiometricInfo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The root joins the parent before
      // bind, so it stays there if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalAreaBiometricInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run first, second, third text, then the button, then the footer. If the second
      // text and the footer are both missing, only the second text's ID is named.
      id = PersonalAreaViewIds.biometricFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.biometricSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.biometricThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.biometricActionButton;
      // A view with this ID that is not a DebouncingButton fails with ClassCastException at this
      // assignment rather than breaking out, because findChildViewById returns its generic type
      // unchecked.
      DebouncingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.biometricFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed.
      return new DialogPersonalAreaBiometricInfoBinding((FrameLayout) rootView, firstText, secondText, thirdText, actionButton, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name that getResourceName returns
    // for the failing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
