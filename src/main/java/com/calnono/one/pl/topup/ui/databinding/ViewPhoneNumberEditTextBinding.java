/*
 * Binds the views of a phone-number entry layout that is inflated directly into a caller-supplied
 * parent rather than as a standalone root. inflate adds the layout's children to the parent and
 * then binds against the parent, so the parent becomes the binding's root and every child lookup
 * searches under it. bind resolves nine views, from the divider through the error text, in a fixed
 * order, and throws a NullPointerException naming the first one it cannot find.
 */
package com.calnono.one.pl.topup.ui.databinding;

import resources.TopupIds;
import resources.TopupLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewPhoneNumberEditTextBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view bind receives, here the parent
   * container, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneLabelText;

  @NonNull
  public final FrameLayout phoneFrame;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final TextView phoneHintText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView phoneErrorText;

  private ViewPhoneNumberEditTextBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneLabelText,
      @NonNull FrameLayout phoneFrame, @NonNull TextInputEditText phoneInput,
      @NonNull ConstraintLayout phoneContainer, @NonNull TextView phoneHintText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull TextView phoneErrorText) {
    this.rootView = rootView;
    this.divider = divider;
    this.phoneIcon = phoneIcon;
    this.phoneLabelText = phoneLabelText;
    this.phoneFrame = phoneFrame;
    this.phoneInput = phoneInput;
    this.phoneContainer = phoneContainer;
    this.phoneHintText = phoneHintText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneErrorText = phoneErrorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneNumberEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory: the layout is attached into it, and it serves as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to a non-null parent,
    // so there is no separate addView step here. The returned view is ignored and bind uses
    // parent.
    inflater.inflate(TopupLayouts.viewPhoneNumberEditText, parent);
    return bind(parent);
  }

  /**
   * bind neither casts nor checks the root's type. It works on any view that contains this
   * layout's children.
   */
  @NonNull
  public static ViewPhoneNumberEditTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The divider is searched as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = TopupIds.phoneDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = TopupIds.phoneIcon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = TopupIds.phoneLabelText;
      TextView phoneLabelText = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelText == null) {
        break missingId;
      }

      id = TopupIds.phoneFrame;
      FrameLayout phoneFrame = ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = TopupIds.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = TopupIds.phoneContainer;
      ConstraintLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = TopupIds.phoneHintText;
      TextView phoneHintText = ViewBindings.findChildViewById(rootView, id);
      if (phoneHintText == null) {
        break missingId;
      }

      // phoneInputLayout is looked up after phoneInput and phoneContainer. If several are missing,
      // the message names the earliest in this sequence; for example, phoneInput is reported ahead
      // of phoneInputLayout.
      id = TopupIds.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = TopupIds.phoneErrorText;
      TextView phoneErrorText = ViewBindings.findChildViewById(rootView, id);
      if (phoneErrorText == null) {
        break missingId;
      }

      // No cast is applied to rootView, so this binding cannot fail with ClassCastException on the
      // root. Only a missing child stops it.
      return new ViewPhoneNumberEditTextBinding(rootView, divider, phoneIcon, phoneLabelText,
          phoneFrame, phoneInput, phoneContainer, phoneHintText, phoneInputLayout, phoneErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
