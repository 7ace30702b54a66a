/*
 * Binds an empty-state placeholder made of an icon, a title and a message text, inflated directly
 * into a caller-supplied container. inflate attaches the layout to parent and binds parent as the
 * root, so there is no overload without a parent and getRoot returns the container itself. bind
 * checks the three children in order and fails on the first absent one.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewChecksListPlaceholderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not an element
   * of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private ViewChecksListPlaceholderBinding(@NonNull final View rootView,
      @NonNull final TextView titleText, @NonNull final AppCompatImageView iconImage,
      @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChecksListPlaceholderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // The check is explicit because the annotation alone does not stop a null parent from reaching
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it at once, and bind then searches
    // parent for the ids.
    inflater.inflate(LayoutIds.layoutUpperI, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChecksListPlaceholderBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id records the last id looked up, so a failure at messageText reports ViewIds.viewLowerC2
    // even though titleText and iconImage were found.
    missingId: {
      id = ViewIds.viewUpperQ1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.viewUpperX1;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.viewLowerC2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewChecksListPlaceholderBinding(rootView, titleText, iconImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
