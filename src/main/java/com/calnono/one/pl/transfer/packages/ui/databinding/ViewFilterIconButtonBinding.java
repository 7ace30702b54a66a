/*
 * Binds a button layout whose ConstraintLayout root holds a label and an icon, and which is also
 * exposed as layout. bind casts the root, then finds the label and the icon by id. The
 * one-argument inflate forwards a null parent with no attachment.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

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

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ViewFilterIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Takes label before icon, the order bind uses; the types differ, so swapping the two would not
   * compile.
   */
  private ViewFilterIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView label, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.layout = layout;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewFilterIconButton, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so a parent is
      // required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterIconButtonBinding bind(@NonNull View rootView) {
    // Casting before any lookup makes a root of the wrong type fail with ClassCastException before
    // missing children are checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // label is searched by ViewIds.label and icon by ViewIds.filterIcon; if both are absent, the
    // label's id is the one reported.
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.filterIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewFilterIconButtonBinding((ConstraintLayout) rootView, layout, label, icon);
    }
    // getResourceName maps the id left from the failed lookup to a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
