/*
 * Binds a layout with an icon, a title text and a message text under a ConstraintLayout root. bind
 * casts the root first, then finds the three children by id. inflate builds the view detached and
 * adds it to the parent only on request.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class LayoutPackageErrorDialogBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind stores the one cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  private LayoutPackageErrorDialogBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageErrorDialogBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageErrorDialogBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a non-null parent only shapes layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutPackageErrorDialogBody, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageErrorDialogBodyBinding bind(@NonNull View rootView) {
    // Because this cast runs before any lookup, a root of another type fails with
    // ClassCastException even when all children are present.
    ConstraintLayout body = (ConstraintLayout) rootView;

    int id;
    // The lookup order is messageText, then icon by ViewIds.errorIcon, then titleText. When
    // several are absent, the missing message is the one reported.
    missingId: {
      id = ViewIds.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.errorIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutPackageErrorDialogBodyBinding((ConstraintLayout) rootView, body, icon,
          messageText, titleText);
    }
    // The id left by the failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
