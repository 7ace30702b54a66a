/*
 * Binds the reload dialog layout to typed view references. inflate builds the view tree and passes
 * it to bind, which looks up each required child by id and either builds the binding or throws,
 * naming the first child it could not find. The binding holds only final references, so callers
 * read views through its fields after a single bind call. getRoot returns the same top-level
 * RelativeLayout that was passed to bind.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.landatec.apps.mobile.android.custom_views.GifView;

public final class DialogReloadPgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final GifView loadingGif;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private DialogReloadPgBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView messageText, @NonNull final RelativeLayout container,
      @NonNull final LinearLayout buttonBar, @NonNull final GifView loadingGif,
      @NonNull final TextView primaryText, @NonNull final TextView secondaryText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.container = container;
    this.buttonBar = buttonBar;
    this.loadingGif = loadingGif;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReloadPgBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReloadPgBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters
    // from it without adding the view; attaching happens separately below.
    final View root = inflater.inflate(LayoutIds.dialogReloadPg, parent, false);
    // addView is reached only when attachToParent is true, so a null parent is accepted only
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReloadPgBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id that failed. The
      // lookup order decides which id is reported when several views are missing; here
      // reloadMessageText is checked first.
      id = ResourceIds.reloadMessageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast does not change id, so a later failure still reports the missing child and never
      // the root. A root that is not a RelativeLayout fails here with a ClassCastException.
      final RelativeLayout container = (RelativeLayout) rootView;

      id = ResourceIds.reloadButtonBar;
      final LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ResourceIds.reloadLoadingGif;
      final GifView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = ResourceIds.reloadPrimaryText;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.reloadSecondaryText;
      final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new DialogReloadPgBinding((RelativeLayout) rootView, messageText, container,
          buttonBar, loadingGif, primaryText, secondaryText);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
