/*
 * Wraps the close dialog layout, a constraint layout root holding an icon, a message and a title.
 * Either inflate overload ends in bind, which looks up the three children by id in that order and
 * throws at the first miss, so a returned binding never carries a null view. The message and title
 * ids are specific to this dialog, while the icon id is shared with the other dialog bindings in
 * this package.
 */
package com.calnono.one.pl.gartavo.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import gartavo.ViewIds;
import app.ui.drawables.LayoutIds;

public final class DialogCloseGartaVoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  private DialogCloseGartaVoBinding(ConstraintLayout rootView, AppCompatImageView iconImage,
      AppCompatTextView messageText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCloseGartaVoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCloseGartaVoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done by addView below, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(LayoutIds.dialogCloseGartaVo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCloseGartaVoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iconId;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.closeMessageId;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.closeTitleId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogCloseGartaVoBinding((ConstraintLayout) rootView, iconImage, messageText,
          titleText);
    }
    // If the icon is present but the message is missing, id holds the message's id and the thrown
    // message carries its full resource name; the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
