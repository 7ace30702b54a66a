/*
 * Binds the amount input widget's views: a custom input layout and edit text, title, helper and
 * error texts, an icon, an info frame, an anchor view and a RelativeLayout container. The root is
 * the parent the caller passes to inflate: the layout's views are added into it, and bind then
 * searches that parent. bind checks nine IDs in a fixed order and throws NullPointerException with
 * the resource name of the first missing one, so a returned binding has every field set.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calnono.one.presentation.view.input.base.OneAppTextInputEditText;
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewAmountEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OneAppTextInputEditText amountEditText;

  /**
   * Typed only as View, so any view class at anchorView satisfies bind.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final OneAppTextInputLayout inputLayout;

  /**
   * Filled from amountTitle; iconImage likewise comes from amountIcon.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Constructor parameters follow field order, not the lookup order in bind. Adding a view means
   * updating the fields, this list, bind's lookups and the call that passes them.
   */
  private ViewAmountEditTextBinding(@NonNull View rootView,
      @NonNull OneAppTextInputEditText amountEditText, @NonNull View anchorView,
      @NonNull TextView errorText, @NonNull TextView helperText,
      @NonNull OneAppTextInputLayout inputLayout, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull FrameLayout infoLayout,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.anchorView = anchorView;
    this.errorText = errorText;
    this.helperText = helperText;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmountEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run edit text, anchor, container, info frame, error, helper, title, icon, input
      // layout. When several views are missing, the earliest is named; e.g. a layout lacking both
      // helperText and inputLayout reports helperText.
      id = Ids.amountEditText;
      // The generic lookup is cast at this assignment, so a view of another class at
      // amountEditText throws ClassCastException rather than the missing-ID error.
      OneAppTextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = Ids.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = Ids.containerLayout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = Ids.infoLayout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = Ids.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = Ids.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = Ids.amountTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.amountIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.inputLayout;
      // The input layout is found by ID from the root, independent of where amountEditText sits in
      // the tree.
      OneAppTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new ViewAmountEditTextBinding(rootView, amountEditText, anchorView, errorText,
          helperText, inputLayout, titleText, iconImage, infoLayout, containerLayout);
    }
    // id holds the ID of the step that broke out, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewAmountEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the non-null parameter anyway, so a null parent fails here with the label parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views directly to parent and binds parent, so getRoot() returns the
    // caller's ViewGroup, not a view created here.
    inflater.inflate(LayoutIds.view_amount_edit_text, parent);
    return bind(parent);
  }
}
