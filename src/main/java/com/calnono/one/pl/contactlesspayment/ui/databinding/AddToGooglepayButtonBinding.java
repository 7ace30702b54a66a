/*
 * Binds the add_to_googlepay_button layout to typed final fields: a RelativeLayout root holding
 * two ImageViews and a LinearLayout. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. bind can also be called by itself on an existing view, as
 * ItemListCardsBinding does for its included button.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import app.contactless2.ViewIds;

public final class AddToGooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout instance as the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView logoImage;

  /**
   * Arguments are positional, and iconImage and logoImage share a type, so swapping them in the
   * call from bind would still compile.
   */
  private AddToGooglepayButtonBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView iconImage, @NonNull final RelativeLayout container,
      @NonNull final ImageView logoImage, @NonNull final LinearLayout linearContainer) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.linearContainer = linearContainer;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglepayButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToGooglepayButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params. The view is then
    // added by hand below, which means a null parent with attachToParent true fails at addView.
    @NonNull final View root = inflater.inflate(LayoutIds.add_to_googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AddToGooglepayButtonBinding.bind(root);
  }

  @NonNull
  public static AddToGooglepayButtonBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.googlepayIcon;
      // findChildViewById searches the children of rootView but not rootView itself. That is why
      // container, which is the root, is taken by a cast below and not by a lookup.
      @Nullable final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This check only runs after
      // googlepayIcon has been found.
      @NonNull final RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.googlepayLogo;
      @Nullable final ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.googlepayContent;
      @Nullable final LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      return new AddToGooglepayButtonBinding((RelativeLayout) rootView, iconImage, container, logoImage, linearContainer);
    }
    // id still holds the lookup that failed. For example, if only googlepayContent is absent, the
    // message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
