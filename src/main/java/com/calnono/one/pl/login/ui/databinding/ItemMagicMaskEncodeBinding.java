/*
 * Binds a LinearLayout item that pairs a label text view with a second AppCompatTextView that
 * shows a value. bind uses the root as containerLayout, then resolves the two children by id. A
 * missing child stops construction with a NullPointerException that names its resource; otherwise
 * the binding is built through the private constructor. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and finish in bind.
 */
package com.calnono.one.pl.login.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import loginresources.LoginLayoutIds;
import loginresources.LoginViewIds;

public final class ItemMagicMaskEncodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the cast root with no lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView encodedText;

  private ItemMagicMaskEncodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView encodedText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.encodedText = encodedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagicMaskEncodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicMaskEncodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoginLayoutIds.item_magic_mask_encode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicMaskEncodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException first.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = LoginViewIds.labelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Uses the same labelText and value ids as ItemMagicMaskEdittextBinding, but here the value
      // view must be an AppCompatTextView or the cast throws ClassCastException.
      id = LoginViewIds.value;
      AppCompatTextView encodedText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (encodedText == null) {
        break missingId;
      }

      return new ItemMagicMaskEncodeBinding((LinearLayout) rootView, containerLayout, labelText,
          encodedText);
    }
    // Only a break reaches this point, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
