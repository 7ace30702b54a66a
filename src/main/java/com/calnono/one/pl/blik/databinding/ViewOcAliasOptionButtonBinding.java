/*
 * Binds an alias option button made of an icon, a separator and a label text, inflated straight
 * into a caller's container. inflate attaches the content to parent and binds parent as the root.
 * bind resolves the three children in order and throws, naming the first missing one.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewOcAliasOptionButtonBinding implements ViewBinding {
  /**
   * Holds the caller's container, not an element of this layout, hence the plain View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  private ViewOcAliasOptionButtonBinding(@NonNull final View rootView,
      @NonNull final ImageView iconImage, @NonNull final View separator,
      @NonNull final TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.separator = separator;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOcAliasOptionButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Null is rejected explicitly because the @NonNull annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent immediately; bind then looks for the ids beneath
    // parent.
    inflater.inflate(LayoutIds.layoutUpperM, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOcAliasOptionButtonBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // A break leaves id at the failed lookup, and later lookups are not attempted. With iconImage
    // present but the separator missing, the message names ViewIds.viewUpperD1.
    missingId: {
      id = ViewIds.viewLowerH;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.viewUpperD1;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.viewLowerT3;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewOcAliasOptionButtonBinding(rootView, iconImage, separator, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
