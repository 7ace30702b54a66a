/*
 * Wraps the general error dialog layout: a constraint layout root with an icon, a message and a
 * title. Inflation ends in bind, which looks up the three children in that order and throws at the
 * first one missing, so no field of a returned binding is null. Its message and title ids are the
 * same generic ones the many-devices dialog binding uses, so both layouts must define them.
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

public final class DialogGartaVoGeneralErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  private DialogGartaVoGeneralErrorBinding(ConstraintLayout rootView,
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

  public static DialogGartaVoGeneralErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGartaVoGeneralErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it shape the root's layout params without
    // adding the root. addView then attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialogGartaVoGeneralError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGartaVoGeneralErrorBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iconId;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.messageId;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.titleId;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogGartaVoGeneralErrorBinding((ConstraintLayout) rootView, iconImage,
          messageText, titleText);
    }
    // When all three lookups succeed the method has already returned. Reaching this point means id
    // holds the first failing id, for example the title's when the icon and the message resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
