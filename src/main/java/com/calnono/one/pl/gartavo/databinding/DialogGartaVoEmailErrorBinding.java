/*
 * Wraps the email error dialog layout, whose constraint layout root holds an icon, a message and a
 * title. Both inflate overloads funnel into bind, which resolves the children by id in icon,
 * message, title order and throws on the first absent one, so every public field of a returned
 * binding is non-null. The icon id is the one the other dialog bindings in this package also use,
 * while the message and title use email-specific ids.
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

public final class DialogGartaVoEmailErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  private DialogGartaVoEmailErrorBinding(ConstraintLayout rootView,
      AppCompatImageView iconImage, AppCompatTextView messageText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogGartaVoEmailErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGartaVoEmailErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation. Attaching happens
    // through addView, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.dialogGartaVoEmailError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGartaVoEmailErrorBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iconId;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.emailMessageId;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.emailTitleId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all three ids resolve.
      return new DialogGartaVoEmailErrorBinding((ConstraintLayout) rootView, iconImage,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
