/*
 * Binds a LinearLayout item that pairs a label text view with an AppCompatEditText. bind takes the
 * root itself as containerLayout, then finds the label and the edit text by id. It throws a
 * NullPointerException naming the first missing id, or else returns a binding built by the private
 * constructor. The inflate overloads inflate the item layout without attaching, add it to the
 * parent only when asked, and pass the root to bind.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import loginresources.LoginLayoutIds;
import loginresources.LoginViewIds;

public final class ItemMagicMaskEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, filled from the cast root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatEditText maskEditText;

  private ItemMagicMaskEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatEditText maskEditText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.maskEditText = maskEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMagicMaskEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMagicMaskEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LoginLayoutIds.item_magic_mask_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMagicMaskEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = LoginViewIds.labelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The edit text is looked up under LoginViewIds.value, not under an id matching the field
      // name. The layout must use that id for maskEditText to bind.
      id = LoginViewIds.value;
      AppCompatEditText maskEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (maskEditText == null) {
        break missingId;
      }

      return new ItemMagicMaskEdittextBinding((LinearLayout) rootView, containerLayout, labelText,
          maskEditText);
    }
    // id holds labelText or value, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
