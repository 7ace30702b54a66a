/*
 * Binds the dialog body layout's ConstraintLayout root and its four required children (icon,
 * message, subtitle, title) into final fields, so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind resolves each child by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it did not find. The instance only holds references and
 * never reads or changes the views.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class LayoutGenericDialogBodyOneappBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both fields, so container
   * and getRoot() return the same ConstraintLayout.
   */
  public final ConstraintLayout container;

  public final ImageView iconImage;

  public final TextView messageText;

  public final TextView subtitleText;

  public final TextView titleText;

  private LayoutGenericDialogBodyOneappBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView iconImage, TextView messageText, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericDialogBodyOneappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericDialogBodyOneappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned View is the layout's own root rather than
    // the parent, then adds it by hand when asked. parent is still passed so the root gets layout
    // parameters suited to it. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_generic_dialog_body_oneapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericDialogBodyOneappBinding bind(@NonNull View rootView) {
    // The cast runs before any ID lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-ID message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id holding the first ID that was not found. Every break follows an assignment, which
    // keeps id definitely assigned for the throw below.
    missingId: {
      id = Ids.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = Ids.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = Ids.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutGenericDialogBodyOneappBinding((ConstraintLayout) rootView, container,
          iconImage, messageText, subtitleText, titleText);
    }
    // Turns the numeric ID into its resource name of the form package:type/entry, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
