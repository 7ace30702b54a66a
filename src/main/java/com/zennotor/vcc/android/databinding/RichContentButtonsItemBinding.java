/*
 * Wraps a LinearLayout button item that holds a plain divider View and a TypefaceTextView button.
 * inflate loads LayoutIds.richContentButtonsItem and hands it to bind. bind looks up the divider
 * first, then the button, and throws a NullPointerException that names the first child it could
 * not find.
 */
package com.zennotor.vcc.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class RichContentButtonsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TypefaceTextView itemButton;

  private RichContentButtonsItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TypefaceTextView itemButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichContentButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichContentButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but left detached. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.richContentButtonsItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichContentButtonsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If the divider is absent, the button is never searched for and id stays ViewIds.divider. If
    // only the button is absent, id is ViewIds.itemButton.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.itemButton;
      TypefaceTextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new RichContentButtonsItemBinding((LinearLayout) rootView, divider, itemButton);
    }
    // The failing id is turned into its resource name, which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
