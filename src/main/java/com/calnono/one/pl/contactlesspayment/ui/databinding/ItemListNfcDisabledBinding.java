/*
 * Binds the item_list_nfc_disabled layout: a ConstraintLayout root, also exposed as content, with
 * a button and a message. inflate inflates detached, attaches on request and delegates to bind.
 * bind casts the root first, then looks up the button and the text, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.contactless2.ViewIds;

/**
 * Layout for the NFC-disabled list item: a message and a button.
 */
public final class ItemListNfcDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout instance as the root.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button settingsButton;

  /**
   * Bound from the view with id ViewIds.nfcMessageText.
   */
  @NonNull
  public final TextView messageText;

  /**
   * bind passes the same ConstraintLayout for rootView and content, so both always refer to one
   * object.
   */
  private ItemListNfcDisabledBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout content, @NonNull final Button settingsButton,
      @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.content = content;
    this.settingsButton = settingsButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListNfcDisabledBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListNfcDisabledBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater does not attach the row. A null parent with attachToParent true fails at
    // addView.
    @NonNull final View root = inflater.inflate(LayoutIds.item_list_nfc_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemListNfcDisabledBinding.bind(root);
  }

  @NonNull
  public static ItemListNfcDisabledBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // missing-id error.
      @NonNull final ConstraintLayout content = (ConstraintLayout) rootView;

      id = ViewIds.settingsButton;
      // findChildViewById looks only below rootView. A null result means no child carries this id.
      @Nullable final Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ViewIds.nfcMessageText;
      @Nullable final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ItemListNfcDisabledBinding((ConstraintLayout) rootView, content, settingsButton,
          messageText);
    }
    // Only the first missing view is named. If both settingsButton and nfcMessageText are missing,
    // the message names settingsButton.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
