/*
 * Wraps a LinearLayout carousel button that contains a TypefaceTextView button and a divider View.
 * inflate loads LayoutIds.richContentCarouselButton and delegates to bind. bind finds the children
 * in the order button then divider, and throws on the first one that is missing.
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

public final class RichContentCarouselButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView carouselItemButton;

  /**
   * Declared as plain View, so the lookup accepts whatever view carries the divider id.
   */
  @NonNull
  public final View divider;

  private RichContentCarouselButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView carouselItemButton, @NonNull View divider) {
    this.rootView = rootView;
    this.carouselItemButton = carouselItemButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichContentCarouselButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichContentCarouselButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null if attachToParent is true,
    // because addView runs next.
    View root = inflater.inflate(LayoutIds.richContentCarouselButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichContentCarouselButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order differs from the buttons item: the button is checked before the divider. So when
    // both are missing, the message names carouselItemButton.
    missingId: {
      id = ViewIds.carouselItemButton;
      TypefaceTextView carouselItemButton = ViewBindings.findChildViewById(rootView, id);
      if (carouselItemButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new RichContentCarouselButtonBinding((LinearLayout) rootView, carouselItemButton,
          divider);
    }
    // Runs only after a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
