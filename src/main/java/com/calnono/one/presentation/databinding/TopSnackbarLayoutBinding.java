/*
 * Binds the top snackbar's views: a LinearLayout content area, an icon, a HyperLinkTextView
 * message and a close view. The root is the caller's parent rather than a view created by this
 * layout. inflate adds the layout's views straight into parent and then binds parent itself. bind
 * checks each child by ID and throws NullPointerException with the resource name of the first
 * missing one.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calnono.one.presentation.view.text.HyperLinkTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class TopSnackbarLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view the caller inflated into or passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final HyperLinkTextView messageText;

  /**
   * Filled from the formError ID and typed only as View.
   */
  @NonNull
  public final View closeView;

  private TopSnackbarLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull HyperLinkTextView messageText, @NonNull View closeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSnackbarLayoutBinding bind(@NonNull View rootView) {
    // Checks run in the order contentLayout, snackbarIcon, snackbarMessage, formError; the
    // earliest missing ID is the one reported.
    int id;
    missingId: {
      id = Ids.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.snackbarIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.snackbarMessage;
      HyperLinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = Ids.formError;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      return new TopSnackbarLayoutBinding(rootView, contentLayout, iconImage, messageText, closeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the non-null parameter anyway, so a null parent fails here with the label parent
    // rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches the whole
    // subtree of parent. If parent already holds views with the same IDs, each lookup returns the
    // first match found.
    inflater.inflate(LayoutIds.top_snackbar_layout, parent);
    return bind(parent);
  }
}
