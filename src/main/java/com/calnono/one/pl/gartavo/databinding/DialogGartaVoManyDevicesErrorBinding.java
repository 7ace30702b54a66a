/*
 * Wraps the many-devices error dialog layout, a constraint layout root holding an icon, a message
 * and a title. Callers either inflate through one of the two overloads or bind an existing root.
 * Both paths resolve the children by id once, in icon, message, title order, and fail with an
 * exception naming the first missing id. This binding looks up the same icon, message and title
 * ids as the general error binding.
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

public final class DialogGartaVoManyDevicesErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView messageText;

  public final AppCompatTextView titleText;

  private DialogGartaVoManyDevicesErrorBinding(ConstraintLayout rootView,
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

  public static DialogGartaVoManyDevicesErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGartaVoManyDevicesErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is created with parent only for layout params and attached by hand afterward, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialogGartaVoManyDevicesError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGartaVoManyDevicesErrorBinding bind(View rootView) {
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

      // Casting the root comes last, so a root of the wrong type surfaces as ClassCastException
      // rather than as the missing-view message.
      return new DialogGartaVoManyDevicesErrorBinding((ConstraintLayout) rootView, iconImage,
          messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
